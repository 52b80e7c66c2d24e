/*
 * Static holder of the granted auth node codes; hasPermission does a linear search over the array
 * last given to setAuthNodes.
 */
package permission;

/**
 * Keeps the auth node codes the device tree reply grants; each board action is shown by its code.
 */
public class PermissionChecker {
    private static int[] authNodes;

    public static void setAuthNodes(int[] nodes) {
        authNodes = nodes;
    }

    public static boolean hasPermission(int node) {
        // Before setAuthNodes is called, or after it is given null, every check returns false.
        if (authNodes != null) {
            for (int authNode : authNodes) {
                if (authNode == node) return true;
            }
        }
        return false;
    }
}

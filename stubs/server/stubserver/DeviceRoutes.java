// Part of the stand-in for the app's backend server: device routes.
package stubserver;

class DeviceRoutes {
    static void register(StubServer s) {
    }
}

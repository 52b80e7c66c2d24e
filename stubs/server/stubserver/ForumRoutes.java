// Part of the stand-in for the app's backend server: forum routes.
package stubserver;

class ForumRoutes {
    static void register(StubServer s) {
    }
}

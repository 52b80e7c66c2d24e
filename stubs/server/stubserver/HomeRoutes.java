// Part of the stand-in for the app's backend server: home, me and messages routes.
package stubserver;

class HomeRoutes {
    static void register(StubServer s) {
    }
}

// Part of the stand-in for the app's backend server: device rent and payment routes.
package stubserver;

class RentRoutes {
    static void register(StubServer s) {
    }
}

// Part of the stand-in for the app's backend server: rent management routes.
package stubserver;

class RentMgmtRoutes {
    static void register(StubServer s) {
    }
}

// Part of the stand-in for the app's backend server: board (DCS), scan and PDS routes.
package stubserver;

class DcsRoutes {
    static void register(StubServer s) {
    }
}

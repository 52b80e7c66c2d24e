// Part of the stand-in for the app's backend server: old rent management (lock and unlock files) routes.
package stubserver;

class OldRentRoutes {
    static void register(StubServer s) {
    }
}

// Part of the stand-in for the app's backend server: statistics and schedule routes.
package stubserver;

class StatsRoutes {
    static void register(StubServer s) {
    }
}

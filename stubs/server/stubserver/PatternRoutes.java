// Part of the stand-in for the app's backend server: pattern routes.
package stubserver;

class PatternRoutes {
    static void register(StubServer s) {
    }
}

// Part of the stand-in for the app's backend server: factory routes.
package stubserver;

class FactoryRoutes {
    static void register(StubServer s) {
    }
}

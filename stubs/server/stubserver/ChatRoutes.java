// Part of the stand-in for the app's backend server: chat routes.
package stubserver;

class ChatRoutes {
    static void register(StubServer s) {
    }
}

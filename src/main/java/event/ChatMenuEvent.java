/*
 * Immutable EventBus payload: the constructor fixes the choice code once, and getType hands it to
 * subscribers.
 */
package event;

/**
 * EventBus message of the chat apps grid: 1 = pick pictures, 2 = take a photo.
 */
public class ChatMenuEvent {
    private final int type;

    public ChatMenuEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

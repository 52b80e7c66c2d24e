/*
 * EventBus payload that names a conversation, what happened to it, and the draft text when the
 * type is draft. The Builder writes straight into one event instance. build therefore returns the
 * same object every time, and setter calls made after build still change that event.
 */
package chatevent;

import cn.jpush.im.android.api.model.Conversation;

/**
 * EventBus message about a conversation: its draft, its deletion or its creation.
 */
public class DraftEvent {
    private MessageType type;
    private Conversation conversation;
    private String draft;

    public MessageType getType() {
        return type;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public String getDraft() {
        return draft;
    }

    public static class Builder {
        /**
         * A single event is created per Builder, so reusing a Builder for a second event changes
         * the first.
         */
        private final DraftEvent event = new DraftEvent();

        public Builder setType(MessageType type) {
            event.type = type;
            return this;
        }

        public Builder setConversation(Conversation conversation) {
            event.conversation = conversation;
            return this;
        }

        public Builder setDraft(String draft) {
            event.draft = draft;
            return this;
        }

        public DraftEvent build() {
            return event;
        }
    }
}

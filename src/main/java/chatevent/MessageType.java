/*
 * Kinds of DraftEvent; the constant names are lowercase, and name() and valueOf use exactly these
 * spellings.
 */
package chatevent;

/**
 * What a DraftEvent tells the conversation list.
 */
public enum MessageType {
    draft, deleteConversation, createConversation
}

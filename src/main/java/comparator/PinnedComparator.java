package comparator;

/**
 * Orders the pinned conversations among themselves, newest first.
 */
public class PinnedComparator extends ConversationComparator {
}

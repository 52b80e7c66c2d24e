/*
 * Compares last-message times in reverse, e.g. 200 sorts before 100; equal times compare as 0.
 */
package comparator;

import java.util.Comparator;

import cn.jpush.im.android.api.model.Conversation;

/**
 * Newest conversation (by its latest message) first.
 */
public class ConversationComparator implements Comparator<Conversation> {
    @Override
    public int compare(Conversation a, Conversation b) {
        return Long.compare(b.getLastMsgDate(), a.getLastMsgDate());
    }
}

/*
 * Walks conversation indexes 0 to count - 1 through TIMManager and adds up each conversation's
 * unread message number. Indexes with no conversation are skipped. Example: unread counts of 2, 0
 * and 5 give 7, and a count of 0 gives 0.
 */
package com.torvelia.nai21.activity;

import com.tencent.TIMConversation;
import com.tencent.TIMManager;

import rx.functions.Func1;

/**
 * Maps the conversation count to the sum of the conversations' unread messages.
 */
class UnreadCountOperator implements Func1<Long, Long> {
    final MainActivity activity;

    UnreadCountOperator(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Long call(Long count) {
        long unread = 0;
        for (long i = 0; i < count; i++) {
            TIMConversation conversation = TIMManager.getInstance().getConversationByIndex(i);
            if (conversation != null) {
                unread += conversation.getUnreadMessageNum();
            }
        }
        return unread;
    }
}

// Stand-in for Tencent IM TIMConversation: the messages with one peer and how many are unread.
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    private final List<TIMMessage> messages = new ArrayList<>();
    private long unread;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public synchronized long getUnreadMessageNum() {
        return unread;
    }

    public synchronized void setReadMessage() {
        unread = 0;
    }

    public synchronized TIMMessage getLastMsg() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized List<TIMMessage> getMessages() {
        return new ArrayList<>(messages);
    }

    /**
     * Unlike the SDK, which sends over the network and answers later, this calls onSuccess at once
     * and never onError.
     */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        msg.sent();
        synchronized (this) {
            messages.add(msg);
        }
        if (cb != null) {
            cb.onSuccess(msg);
        }
    }

    synchronized void receive(TIMMessage msg) {
        messages.add(msg);
        unread++;
    }
}

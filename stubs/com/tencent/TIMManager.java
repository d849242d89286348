// Stand-in for Tencent IM TIMManager: conversations kept in memory (the SDK's local cache); deliver() plays the cloud's part.
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private final List<TIMConversation> conversations = new ArrayList<>();
    private final List<TIMMessageListener> listeners = new ArrayList<>();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public synchronized long getConversationCount() {
        return conversations.size();
    }

    public synchronized TIMConversation getConversationByIndex(long index) {
        return index >= 0 && index < conversations.size() ? conversations.get((int) index) : null;
    }

    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        for (TIMConversation c : conversations) {
            if (c.getType() == type && c.getPeer().equals(peer)) {
                return c;
            }
        }
        TIMConversation c = new TIMConversation(type, peer);
        conversations.add(c);
        return c;
    }

    public synchronized void addMessageListener(TIMMessageListener listener) {
        listeners.add(listener);
    }

    public void deliver(TIMMessage msg) {
        getConversation(TIMConversationType.C2C, msg.getSender()).receive(msg);
        List<TIMMessage> msgs = new ArrayList<>();
        msgs.add(msg);
        List<TIMMessageListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (TIMMessageListener l : copy) {
            // The return value is ignored, so every listener gets the message; in the SDK,
            // returning true stops later listeners.
            l.onNewMessages(msgs);
        }
    }
}

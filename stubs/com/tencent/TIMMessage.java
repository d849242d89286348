// Stand-in for Tencent IM TIMMessage: a list of elements with sender and time.
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();
    private String sender;
    private long timestamp = System.currentTimeMillis() / 1000;
    private boolean self;

    public int addElement(TIMElem elem) {
        elements.add(elem);
        // This always returns 0 (success); the SDK returns a nonzero code when an element cannot
        // be added.
        return 0;
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    public int getElementCount() {
        return elements.size();
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public long timestamp() {
        return timestamp;
    }

    public boolean isSelf() {
        return self;
    }

    void sent() {
        self = true;
        timestamp = System.currentTimeMillis() / 1000;
    }
}

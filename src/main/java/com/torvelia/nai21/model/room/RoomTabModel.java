/*
 * Read-only tab entry pairing a numeric tab id with a name.
 */
package com.torvelia.nai21.model.room;

public class RoomTabModel {
    private int tabId;
    private String name;

    public int getTabId() {
        return tabId;
    }

    public String getName() {
        return name;
    }
}

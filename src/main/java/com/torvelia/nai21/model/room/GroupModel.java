/*
 * Read-only group entry: string id, name, person count and tab id; nothing here assigns the
 * fields.
 */
package com.torvelia.nai21.model.room;

public class GroupModel {
    private String groupId;
    private String name;
    private int persons;
    private int tabId;

    public String getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }

    public int getPersons() {
        return persons;
    }

    public int getTabId() {
        return tabId;
    }
}

/*
 * Gson-filled bean for one block: its id and sort_key go into the content request, and its name
 * becomes the tab label.
 */
package com.ixlara.book.bean;

/**
 * One block of a discovery page, shown as a tab.
 */
public class BlockEntity {
    private int id;
    private String name;
    private String sort_key;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSort_key() {
        return sort_key;
    }
}

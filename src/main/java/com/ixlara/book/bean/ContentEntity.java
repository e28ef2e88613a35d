/*
 * Bean for one list row, filled by Gson or through the setters. DiscoveryActivity opens type 1
 * rows as book lists and type 2 rows as city reads by their id, and does nothing for other types.
 */
package com.ixlara.book.bean;

/**
 * One list item: a book list (type 1), a city read (type 2), a book, or a book list's header
 * (type 98).
 */
public class ContentEntity {
    /**
     * Kept as a String and passed unchanged as the sheet_id or city_id extra.
     */
    private String id;
    private String image_url;
    private String name;
    private String brief;
    private int count;
    private String collect_uv;
    private String modify_time;
    private int type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBrief() {
        return brief;
    }

    public int getCount() {
        return count;
    }

    public String getCollect_uv() {
        return collect_uv;
    }

    public int getType() {
        return type;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCollect_uv(String collect_uv) {
        this.collect_uv = collect_uv;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The text a list row shows.
     */
    @Override
    public String toString() {
        // ArrayAdapter's simple rows and the tests both read an item's text through this, so
        // changing it changes what every list shows.
        return name;
    }
}

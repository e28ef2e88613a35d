/*
 * Gson-filled bean for a book list response: header fields, the collect status and one page of
 * books in content.
 */
package com.ixlara.book.bean;

import java.util.ArrayList;

/**
 * A book list (sheet): its header, whether it is collected (1 no, 0 yes) and one page of books.
 */
public class BookListEntity {
    private String image_url;
    private String sheet_name;
    private String sheet_brief;
    private int content_cnt;
    private int collect_uv;
    private String modify_time;
    /**
     * BookListActivity passes this to the presenter only when showHeaderView gets type 0; 0 means
     * collected and 1 not, matching BookListView.setColl.
     */
    private int coll_status;
    private ArrayList<ContentEntity> content;

    public String getImage_url() {
        return image_url;
    }

    public String getSheet_name() {
        return sheet_name;
    }

    public String getSheet_brief() {
        return sheet_brief;
    }

    public int getContent_cnt() {
        return content_cnt;
    }

    public int getCollect_uv() {
        return collect_uv;
    }

    public String getModify_time() {
        return modify_time;
    }

    public int getColl_status() {
        return coll_status;
    }

    public ArrayList<ContentEntity> getContent() {
        return content;
    }
}

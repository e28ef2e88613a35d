/*
 * Immutable pair that BlockListPresenterImpl.initData receives; DiscoveryActivity builds it from
 * the pgid and page extras, each defaulting to 1.
 */
package com.ixlara.book.bean;

/**
 * A discovery page to load: its id and the page of blocks.
 */
public class PageEntity {
    private int pgid;
    private int blocks;

    public PageEntity(int pgid, int blocks) {
        this.pgid = pgid;
        this.blocks = blocks;
    }

    public int getPgid() {
        return pgid;
    }

    public int getBlocks() {
        return blocks;
    }
}

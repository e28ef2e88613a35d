/*
 * Called once the blocks arrive, with the page id that the content presenter is built with.
 */
package com.ixlara.book.discovery.view;

import com.ixlara.book.bean.BlockEntity;

import java.util.ArrayList;

/**
 * The discovery page: one tab per block.
 */
public interface DiscoveryView extends LoadStateView {
    void initPagerViews(int pageId, ArrayList<BlockEntity> blocks);
}

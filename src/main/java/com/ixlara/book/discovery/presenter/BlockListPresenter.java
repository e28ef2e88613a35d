/*
 * Contract for loading a discovery page's blocks; DiscoveryActivity only calls initData, with a
 * PageEntity.
 */
package com.ixlara.book.discovery.presenter;

import com.ixlara.book.bean.PageEntity;

/**
 * Presenter for the discovery page's blocks.
 */
public interface BlockListPresenter {
    void start();

    void initData(PageEntity pageEntity);
}

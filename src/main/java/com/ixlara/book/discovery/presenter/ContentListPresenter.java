/*
 * Contract for one block's list requests; id and sortkey come from the selected BlockEntity, and
 * DiscoveryActivity always passes a null filterkey.
 */
package com.ixlara.book.discovery.presenter;

/**
 * Presenter for the list of one block; loadType is the tab index that comes back with it.
 */
public interface ContentListPresenter {
    void start();

    void firstLoad(int id, int loadType, String sortkey, String filterkey);

    void loadmoreData(int id, int loadType, int pageindex, String sortkey, String filterkey);

    void refreshData(int id, int loadType, String sortkey, String filterkey);
}

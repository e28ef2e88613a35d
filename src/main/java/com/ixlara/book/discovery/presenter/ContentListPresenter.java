package com.ixlara.book.discovery.presenter;

/**
 * Presenter for the list of one block; contentContent is the tab index that comes back with it.
 */
public interface ContentListPresenter {
    void start();

    void firstLoad(int id, int contentContent, String sortkey, String filterkey);

    void loadmoreData(int id, int contentContent, int pageindex, String sortkey, String filterkey);

    void refreshData(int id, int contentContent, String sortkey, String filterkey);
}

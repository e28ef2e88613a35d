/*
 * List callbacks for the discovery tabs: showList and refreshList replace the rows, while
 * loadMoreList appends them and records pageIndex as the last page shown.
 */
package com.ixlara.book.discovery.view;

import com.ixlara.book.bean.ContentEntity;

import java.util.ArrayList;

/**
 * The list of one block; loadType is the index of the tab that asked for it.
 */
public interface DiscoveryItemView extends LoadStateView {
    void showList(int loadType, ArrayList<ContentEntity> list);

    void refreshList(int loadType, ArrayList<ContentEntity> list);

    void loadMoreList(int loadType, int pageIndex, ArrayList<ContentEntity> list);
}

/*
 * Callbacks from the book list presenter to its screen: loading dialog, header, list pages,
 * collect state, and empty or error text.
 */
package com.ixlara.book.discovery.view;

import android.view.View;

import com.ixlara.book.bean.BookListEntity;
import com.ixlara.book.bean.ContentEntity;

import java.util.ArrayList;

/**
 * A book list page.
 */
public interface BookListView {
    void showEmpty(String msg, View.OnClickListener retry);

    void showError();

    void showTransLoadingDialog();

    void hideTransLoadingDialog();

    /**
     * BookListActivity treats type 0 as the load whose coll_status seeds the collect state.
     */
    void showHeaderView(int type, BookListEntity booklist);

    void showList(ArrayList<ContentEntity> list);

    void refreshList(ArrayList<ContentEntity> list);

    void loadMoreList(int pageIndex, ArrayList<ContentEntity> list);

    /**
     * @param collStatus 1 not collected, 0 collected
     * @param byUser     true when the change comes from a collect request
     */
    void setColl(int collStatus, boolean byUser);
}

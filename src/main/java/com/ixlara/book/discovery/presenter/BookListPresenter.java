/*
 * Contract that BookListActivity drives: firstLoad once, then refreshData, or loadmoreData with
 * the next page index. setCollStatus seeds the collect state and setCollStatusWithNet toggles it
 * on the server.
 */
package com.ixlara.book.discovery.presenter;

import com.ixlara.book.bean.BookListEntity;
import com.ixlara.book.bean.ContentEntity;

/**
 * Presenter for a book list page and its collect state.
 */
public interface BookListPresenter {
    void start();

    void firstLoad();

    void refreshData();

    void loadmoreData(int pageindex);

    void setCollStatus(int collStatus);

    void setCollStatusWithNet();

    String getSheetId();

    ContentEntity getheaderentity(BookListEntity bookListEntity);
}

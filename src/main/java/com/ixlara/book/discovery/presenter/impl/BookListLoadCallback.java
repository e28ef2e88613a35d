/*
 * Maps the reply to a book-list request onto the BookListView of BookListPresenterImpl. The
 * request code gives the kind of load: 0 for a first load, 1 for a refresh and 2 for load more, as
 * set by firstLoad, refreshData and loadmoreData. Every handler first hides the transparent
 * loading dialog that firstLoad opens. Failures then show the error state only for a first load,
 * so a failed refresh or page leaves the list as it was.
 */
package com.ixlara.book.discovery.presenter.impl;

import com.ixlara.book.bean.BookListEntity;
import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.utils.JsonUtil;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONObject;

/**
 * @文件: com.ixlara.book.discovery.presenter.impl
 * @描述: 书单加载回调
 */
final class BookListLoadCallback implements HttpCallback {
    /**
     * 加载请求的索引
     */
    final int loadType;

    final BookListPresenterImpl presenter;

    BookListLoadCallback(BookListPresenterImpl presenter, int loadType) {
        this.presenter = presenter;
        // loadType receives the requested page number, which goes back to the view with load-more
        // results; for example, loadmoreData(3) gives loadType 3.
        this.loadType = loadType;
    }




    @Override
    public void onSuccess(int type, JSONObject jsonobj) {
        presenter.view.hideTransLoadingDialog();
        BookListEntity booklist = JsonUtil.getInstance().paserObjcet(jsonobj, BookListEntity.class);
        // If parsing yields null, nothing else happens, and the dialog has already been hidden.
        if (booklist != null) {
            // The header is updated for every kind of load, before the list itself.
            presenter.view.showHeaderView(type, booklist);
            switch (type) {
                case 0:
                    // Only a first load checks for an empty list. A refresh or a further page
                    // passes even an empty list on to the view.
                    if (booklist.getContent().size() != 0) {
                        presenter.view.showList(booklist.getContent());
                    } else {
                        presenter.view.showEmpty("数据为空", null);
                    }
                    break;
                case 1:
                    presenter.view.refreshList(booklist.getContent());
                    break;
                case 2:
                    presenter.view.loadMoreList(loadType, booklist.getContent());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onNetError(int type, String msg) {
        presenter.view.hideTransLoadingDialog();
        if (type == 0) {
            presenter.view.showError();
        }
    }

    @Override
    public void onJsonError(int type, Object backObj) {
        presenter.view.hideTransLoadingDialog();
        if (type == 0) {
            presenter.view.showError();
        }
    }

    @Override
    public void onErrorMsg(int type, ErrorVo errorVo) {
        presenter.view.hideTransLoadingDialog();
        if (type == 0) {
            presenter.view.showError();
        }
    }
}

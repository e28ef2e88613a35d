/*
 * Turns the reply to a content-list request into calls on a DiscoveryItemView.
 * ContentListPresenterImpl creates one per request with the load type and page index it used. The
 * request code gives the kind of load: 0 for a first load, 1 for a refresh and 2 for load more.
 * The load type and page index go back to the view with each list so it can place the results.
 * Only a first load reacts to failure, by showing the error state.
 */
package com.ixlara.book.discovery.presenter.impl;

import com.ixlara.book.bean.ContentEntity;
import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.utils.JsonUtil;
import com.ixlara.corelibrary.vo.ErrorVo;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * @文件: com.ixlara.book.discovery.presenter.impl
 * @描述: 内容加载回调
 */

final class ContentListCallback implements HttpCallback {
    /**
     * 加载请求
     */
    final int loadType;
    /**
     * 加载索引
     */
    final int pageIndex;
    final ContentListPresenterImpl presenter;

    ContentListCallback(ContentListPresenterImpl presenter, int loadType, int pageIndex) {
        this.presenter = presenter;
        this.loadType = loadType;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onSuccess(int type, JSONObject jsonobj) {
        // A response without a content array shows the empty state on first load and is ignored
        // for refresh and load more.
        if (jsonobj.optJSONArray("content") != null) {
            ArrayList<ContentEntity> contentEntities = JsonUtil.getInstance().paserArrayObject(jsonobj.optJSONArray("content"), ContentEntity.class);
            switch (type) {
                case 1:
                    if (contentEntities.size() != 0) {
                        // An empty refresh is dropped, so the list already shown stays.
                        presenter.view.refreshList(this.loadType, contentEntities);
                    }
                    break;
                case 2:
                    // Load more passes the list on even when it is empty, together with its page
                    // index; for example, page 3 of load type 2 arrives as loadMoreList(2, 3,
                    // list).
                    presenter.view.loadMoreList(this.loadType, this.pageIndex, contentEntities);
                    break;
                case 0:
                    if (contentEntities.size() != 0) {
                        presenter.view.showList(this.loadType, contentEntities);
                        // Loading is hidden only after data is shown; the empty path does not hide
                        // it here.
                        presenter.view.hideLoading();
                    } else {
                        presenter.view.showEmpty("数据为空", null);
                    }
                    break;
                default:
                    break;
            }
        } else if (type == 0) {
            presenter.view.showEmpty("数据为空", null);
        }

    }

    @Override
    public void onNetError(int type, String msg) {
        // Errors during a refresh or load more are ignored, so the current list stays on screen.
        if (type == 0) {
            presenter.view.showError();
        }
    }

    @Override
    public void onJsonError(int type, Object backObj) {
        if (type == 0) {
            presenter.view.showError();
        }
    }

    @Override
    public void onErrorMsg(int type, ErrorVo errorVo) {
        if (type == 0) {
            presenter.view.showError();
        }
    }
}

/*
 * Handles the reply to a collect or uncollect request sent by
 * BookListPresenterImpl.setCollStatusWithNet. On success it flips the presenter's collStatus,
 * records or clears collectedSheetId, updates the view and reloads the list as a refresh. Failures
 * only show a toast and leave the state unchanged.
 */
package com.ixlara.book.discovery.presenter.impl;

import com.ixlara.chaoyang.R;
import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.utils.ToastUtil;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONObject;

/**
 * @文件: com.ixlara.book.discovery.presenter.impl
 * @描述: 该类主要用于收藏回调事件
 */

final class BookListCollectCallback implements HttpCallback {

    final BookListPresenterImpl presenter;

    BookListCollectCallback(BookListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(int type, JSONObject jsonobj) {
        // From 1 the status becomes 0 and the sheet ID is kept for getSheetId. From any other
        // value it becomes 1 and the ID is cleared.
        if (presenter.collStatus == 1) {
            presenter.collStatus = 0;
            presenter.collectedSheetId = presenter.sheetId;
        } else {
            presenter.collStatus = 1;
            presenter.collectedSheetId = null;
        }
        // true here, while setCollStatus passes false, lets the view tell a change made over the
        // network from the initial state.
        presenter.view.setColl(presenter.collStatus, true);
        presenter.refreshData();
    }

    @Override
    public void onNetError(int type, String msg) {
        ToastUtil.showToast(presenter.context.getResources().getString(R.string.expert_network_error));

    }

    @Override
    public void onJsonError(int type, Object backObj) {
        ToastUtil.showToast(presenter.context.getResources().getString(R.string.expert_setver_error));

    }

    @Override
    public void onErrorMsg(int type, ErrorVo errorVo) {
        // The server's own error message is shown as the toast text.
        ToastUtil.showToast(errorVo.getError_msg());

    }
}

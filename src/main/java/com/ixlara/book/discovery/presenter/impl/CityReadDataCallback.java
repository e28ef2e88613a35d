/*
 * Handles the reply to the city reading request sent by CityReadPicPresenterImpl.GetCityData. On
 * success it logs the whole response, parses its content object into a LibEntity and passes that
 * to the presenter's view. Every failure shows a toast with either a string resource or the
 * server's message.
 */
package com.ixlara.book.discovery.presenter.impl;

import com.ixlara.book.discovery.library.entity.LibEntity;
import com.ixlara.chaoyang.R;
import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.log.LogUtil;
import com.ixlara.corelibrary.utils.JsonUtil;
import com.ixlara.corelibrary.utils.ToastUtil;
import com.ixlara.corelibrary.vo.ErrorVo;

import org.json.JSONObject;

/**
 * @文件: com.ixlara.book.discovery.presenter.impl
 * @描述: 城市阅读数据加载回调
 */

final class CityReadDataCallback implements HttpCallback {
    final CityReadPicPresenterImpl presenter;

    CityReadDataCallback(CityReadPicPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(int type, JSONObject jsonObject) {
        //解析数据
        LogUtil.e(jsonObject);
        // If the content object is missing, optJSONObject returns null and that is what the parser
        // receives. Whatever the parser returns goes to showView as it is.
        LibEntity libraryEntity = JsonUtil.getInstance().paserObjcet(jsonObject.optJSONObject("content"), LibEntity.class);
        presenter.view.showView(libraryEntity);
    }

    /**
     * Failures show a toast, as the view has no error state.
     */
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
        // The server's error message text is shown directly as the toast.
        ToastUtil.showToast(errorVo.getError_msg());
    }
}

/*
 * Turns the reply to a page's block request into calls on the owning presenter's view.
 * BlockListPresenterImpl creates one of these per request, passing itself and the page ID, and
 * every handler reads the presenter's package-private view field. Only request code 0, which
 * loadBlocks sends, reaches the view: a non-empty blocklist array fills the pager, an empty one
 * shows the empty state, and each failure shows the error state.
 */
package com.ixlara.book.discovery.presenter.impl;

import com.ixlara.book.bean.BlockEntity;
import com.ixlara.corelibrary.http.HttpCallback;
import com.ixlara.corelibrary.utils.JsonUtil;
import com.ixlara.corelibrary.vo.ErrorVo;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * @文件: com.ixlara.book.discovery.presenter.impl
 * @描述: 数据块加载回调
 */

final class BlockListCallback implements HttpCallback {
    /**
     * 页面ID
     */
    final int pageId;

    final BlockListPresenterImpl presenter;

    BlockListCallback(BlockListPresenterImpl presenter, int pageId) {
        this.presenter = presenter;
        // The page ID is handed back with the parsed blocks so the view knows which page they
        // belong to.
        this.pageId = pageId;
    }

    @Override
    public void onSuccess(int type, JSONObject jsonobj) {
        // Without a blocklist array the first load shows the empty state.
        if (jsonobj.optJSONArray("blocklist") != null) {
            ArrayList<BlockEntity> blockEntities = JsonUtil.getInstance().paserArrayObject(jsonobj.optJSONArray("blocklist"), BlockEntity.class);
            // Any other request code still parses the array but changes nothing on screen.
            switch (type) {
                case 0:
                    if (blockEntities.size() != 0) {
                        presenter.view.initPagerViews(pageId, blockEntities);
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
        // Failures for other request codes are ignored, so nothing on screen changes for them.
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

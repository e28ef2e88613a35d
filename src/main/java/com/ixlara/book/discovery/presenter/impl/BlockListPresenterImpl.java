/*
 * Loads the block list of one discovery page and hands it to a DiscoveryView. initData takes the
 * page ID and the block value from a PageEntity, builds the URL through ApiUtils and issues a GET
 * tagged with requestTag and request code 0. BlockListCallback then drives the view from the
 * reply, and start does nothing.
 */
package com.ixlara.book.discovery.presenter.impl;

import android.content.Context;

import com.ixlara.book.bean.PageEntity;
import com.ixlara.book.discovery.presenter.BlockListPresenter;
import com.ixlara.book.discovery.view.DiscoveryView;
import com.ixlara.book.util.ApiUtils;
import com.ixlara.corelibrary.http.HttpManager;

/**
 * @文件: com.ixlara.book.discovery.presenter.impl
 * @描述: 数据块加载实现类
 */
public final class BlockListPresenterImpl implements BlockListPresenter {
    /**
     * 上下文对象
     */
    private Context context;
    /**
     * 请求标签
     */
    private String requestTag;

    /**
     * 关联view
     */
    DiscoveryView view;

    /**
     * 构造BlockListPresenterImpl
     *
     * @param context    上下文
     * @param requestTag 请求标签
     * @param view       关联的view
     */
    public BlockListPresenterImpl(Context context, String requestTag, DiscoveryView view) {
        // A null view is rejected at once, because BlockListCallback calls it on every reply.
        if (view == null) {
            throw new RuntimeException(" must implement DiscoveryView");
        }
        this.view = view;
        this.requestTag = requestTag;
        this.context = context;

    }

    @Override
    public void start() {
    }

    /**
     * 加载所有数据块
     *
     * @param pgId  页面ID
     * @param page 页码
     */
    private void loadBlocks(int pgId, int page) {
        String url = ApiUtils.PageUrl(pgId, page, 1);
        // Request code 0 is the only code BlockListCallback acts on, so this request always counts
        // as a first load.
        HttpManager.getInstance().get(requestTag, url, 0, null, ApiUtils.getMapHeaders(null), new BlockListCallback(this, pgId));
    }

    @Override
    public void initData(PageEntity pageEntity) {
        // The entity's getBlocks value is passed as the page argument of loadBlocks.
        loadBlocks(pageEntity.getPgid(), pageEntity.getBlocks());
    }

}

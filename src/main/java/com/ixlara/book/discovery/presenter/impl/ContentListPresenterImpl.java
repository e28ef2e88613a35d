/*
 * Loads a channel's content list, page by page, for a DiscoveryItemView. firstLoad, refreshData
 * and loadmoreData all go through loadContent with the caller's ID, load type, sort key and filter
 * key. They differ in page and request code: a first load shows the loading state and asks for
 * page 1 with code 0, a refresh asks for page 1 with code 1, and load more asks for the given page
 * with code 2. ContentListCallback reads the code to choose which view call to make.
 */
package com.ixlara.book.discovery.presenter.impl;

import android.content.Context;

import com.ixlara.book.discovery.presenter.ContentListPresenter;
import com.ixlara.book.discovery.view.DiscoveryItemView;
import com.ixlara.book.util.ApiUtils;
import com.ixlara.corelibrary.http.HttpManager;

/**
 * @文件:ContentListPresenterImpl
 * @描述:内容列表Presenter实现类
 */
public final class ContentListPresenterImpl implements ContentListPresenter {
    /**
     * 请求标签
     */
    private String requestTag;
    /**
     * 上下文对象
     */
    private Context context;

    /**
     * 栏目ID
     */
    private int channelId;

    /**
     * 主界面的功能
     */
    DiscoveryItemView view;

    /**
     * 构造ContentListPresenterImpl
     *
     * @param context   上下文
     * @param view      关联的view
     * @param requestTag 请求标签
     * @param channel_id 栏目ID
     */
    public ContentListPresenterImpl(Context context, DiscoveryItemView view,
                                    String requestTag, int channel_id) {
        // A null view is rejected at once, because ContentListCallback calls it on every reply.
        if (view == null) {
            throw new RuntimeException(" must implement DiscoveryItemView");
        }
        this.view = view;
        this.context = context;
        this.requestTag = requestTag;
        this.channelId=channel_id;
    }

    @Override
    public void start() {

    }

    /**
     * 加载页面数据
     *
     * @param pageindex 加载的索引
     * @param type  请求方式
     */
    private void loadContent(int id, int loadType, int pageindex, String sortkey, String filterkey, int type) {
        // The channel ID is fixed for the life of this presenter, while the other URL parts come
        // with each call.
        String url = ApiUtils.ContentUrl(id, loadType, this.channelId,pageindex,sortkey,filterkey);

        // loadType goes to the callback and back to the view with each list.
        HttpManager.getInstance().get(requestTag, url,type, null, ApiUtils.getMapHeaders(null), new ContentListCallback(this, loadType, pageindex));

    }

    @Override
    public void firstLoad(int id, int loadType, String sortkey, String filterkey) {
        // Only the first load shows the loading state. ContentListCallback hides it once a
        // non-empty first list arrives.
        view.showLoading(null);
        loadContent(id,loadType,1,sortkey,filterkey,0);
    }

    @Override
    public void loadmoreData(int id,int loadType, int pageindex,String sortkey,String filterkey) {
        loadContent(id,loadType,pageindex,sortkey,filterkey,2);
    }

    @Override
    public void refreshData(int id,int loadType,String sortkey,String filterkey) {
        // A refresh always starts again at page 1, whatever page was loaded last.
        loadContent(id,loadType,1,sortkey,filterkey,1);
    }
}

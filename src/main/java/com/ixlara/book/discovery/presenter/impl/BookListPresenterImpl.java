/*
 * Loads one book list (sheet) page by page and tracks whether the user has collected it. All three
 * loads go through loadBookList with the same sheet, sort and filter keys and differ only in page
 * and request code: firstLoad uses page 1 and code 0, refreshData uses page 1 and code 1, and
 * loadmoreData uses the given page and code 2. BookListLoadCallback reads the code to choose the
 * view call. collStatus is set from outside by setCollStatus and changed through
 * setCollStatusWithNet, whose BookListCollectCallback flips it and triggers a refresh. The
 * callbacks read this class's package-private fields directly.
 */
package com.ixlara.book.discovery.presenter.impl;

import android.content.Context;

import com.ixlara.book.bean.BookListEntity;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.discovery.presenter.BookListPresenter;
import com.ixlara.book.discovery.view.BookListView;
import com.ixlara.book.util.ApiUtils;
import com.ixlara.corelibrary.http.HttpManager;

import java.util.HashMap;
import java.util.Map;

/**
 * @文件:BookListPresenterImpl
 * @描述:书单Presenter实现类
 */
public final class BookListPresenterImpl implements BookListPresenter {
    /**
     * 请求标签
     */
    private String requestTag;

    /**
     * 翻页标签
     */
    private int categoryId;

    /**
     * 上下文对象
     */
    Context context;

    /**
     * 展示BookListView对象
     */
    BookListView view;

    /**
     * 构造BookListPresenterImpl
     * @param context 上下文对象
     * @param view 展示BookListView对象
     * @param requestTag 请求标签
     * @param categoryId 翻页标签
     * @param sheetId 书单ID
     * @param sort_key 排序规则
     * @param filter_key 过滤规则
     */
    public BookListPresenterImpl(Context context, BookListView view,
                                 String requestTag, int categoryId,
                                 String sheetId, String sort_key,
                                 String filter_key) {
        // A null view is rejected here because every callback calls it without a check.
        if (view == null) {
            throw new RuntimeException(" must implement BooklistView");
        }
        this.view = view;
        this.context = context;
        this.requestTag = requestTag;
        this.categoryId = categoryId;
        this.sheetId = sheetId;
        this.sortKey = sort_key;
        this.filterKey = filter_key;
    }

    @Override
    public void start() {

    }

    @Override
    public void firstLoad() {
        // Only the first load opens the dialog; BookListLoadCallback hides it on every outcome.
        view.showTransLoadingDialog();
        loadBookList(sheetId, 1, sortKey, filterKey, 0);
    }

    @Override
    public void refreshData() {
        loadBookList(sheetId, 1, sortKey, filterKey, 1);
    }

    @Override
    public void loadmoreData(int pageindex) {
        loadBookList(sheetId, pageindex, sortKey, filterKey, 2);
    }

    @Override
    public void setCollStatus(int collStatus) {
        // Sets the state without a network call. The false passed to the view marks it as the
        // initial state, not a change.
        this.collStatus = collStatus ;
        //初始化收藏状态
        view.setColl(collStatus, false);
    }

    @Override
    public void setCollStatusWithNet() {
        String url;
        // collStatus 1 selects BookListCollUrl(false) and any other value selects
        // BookListCollUrl(true). The callback flips collStatus only after the request succeeds.
        if (collStatus==1){
            url = ApiUtils.BookListCollUrl(false);
        }else {
            url = ApiUtils.BookListCollUrl(true);
        }
        Map<String,String> params = new HashMap<>();
        // The sheet ID is sent as text; string concatenation turns a null sheetId into the text
        // null.
        params.put("sheet_id",""+sheetId);
        HttpManager.getInstance().post(requestTag, url, 0, params, ApiUtils.getMapHeaders(null), new BookListCollectCallback(this));
    }

    /**
     * 收藏状态
     */
    int collStatus;

    /**
     * 收藏的ID
     */
    String collectedSheetId;


    @Override
    public String getSheetId() {

        // Returns the collected ID, not the requested one. It is set only when a successful
        // collect call moves collStatus from 1 to 0, and it is null before any call and after the
        // reverse change.
        return collectedSheetId;
    }


    /**
     * 请求书单ID
     */
    String sheetId;

    /**
     * 排序规则
     */
    private String sortKey;

    /**
     * 过滤规则
     */
    private String filterKey;

    @Override
    public ContentEntity getheaderentity(BookListEntity bookListEntity) {

        // The header entity is built from the book list's own fields, with no request.
        return toContentEntity(bookListEntity);
    }

    /**
     * 加载书单数据
     * @param sheetId
     * @param page
     * @param sortKey
     * @param filterKey
     * @param type
     */
    private void loadBookList(String sheetId, int page,String sortKey,String filterKey,int type) {
        String url = ApiUtils.BookListUrl(sheetId, page, categoryId,sortKey,filterKey);
        // The page number, not the request code, is given to the callback as its loadType, so
        // load-more results can be tied to their page.
        HttpManager.getInstance().get(requestTag, url, type, null, ApiUtils.getMapHeaders(null), new BookListLoadCallback(this, page));

    }
    /**
     * @描述: 实体类转换为书单头部实体类
     * @参数: [bookListEntity]
     **/
    private static ContentEntity toContentEntity(BookListEntity bookListEntity){
        ContentEntity contentEntity = new ContentEntity();
        contentEntity.setImage_url(bookListEntity.getImage_url());
        contentEntity.setName(bookListEntity.getSheet_name());
        contentEntity.setBrief(bookListEntity.getSheet_brief());
        contentEntity.setCount(bookListEntity.getContent_cnt());
        // collect_uv is turned into a string through concatenation.
        contentEntity.setCollect_uv(""+bookListEntity.getCollect_uv());
        contentEntity.setModify_time(bookListEntity.getModify_time());
        // Every header entity gets the fixed type 98.
        contentEntity.setType(98);
        return contentEntity ;
    }
}

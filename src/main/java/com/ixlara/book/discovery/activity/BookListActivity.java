/*
 * Shows one book list: a text header, a plain list of books, and buttons for collect, refresh and
 * load more. BookListPresenterImpl does the loading and calls back through BookListView, while the
 * activity only mirrors results into its views and keeps items and page. The presenter is built
 * from the intent's sheet_id, category_id, sort_key and filter_key, and firstLoad runs once in
 * onCreate.
 */
package com.ixlara.book.discovery.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlara.book.bean.BookListEntity;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.discovery.presenter.impl.BookListPresenterImpl;
import com.ixlara.book.discovery.view.BookListView;
import com.ixlara.chaoyang.R;

import java.util.ArrayList;

/**
 * A book list: its header, its books page by page, and the collect button.
 */
public class BookListActivity extends Activity implements BookListView {
    /**
     * Backs the adapter by reference, so it is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private final ArrayList<ContentEntity> items = new ArrayList<>();
    private BookListPresenterImpl presenter;
    private ArrayAdapter<ContentEntity> adapter;
    private ProgressDialog dialog;
    private TextView header, status;
    private Button coll;
    /**
     * The last page of the list that is shown.
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_list);
        header = findViewById(R.id.header);
        status = findViewById(R.id.status);
        coll = findViewById(R.id.coll);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items);
        ((ListView) findViewById(R.id.list)).setAdapter(adapter);
        Intent intent = getIntent();
        presenter = new BookListPresenterImpl(this, this, "BookListActivity", intent.getIntExtra("category_id", 0),
                intent.getStringExtra("sheet_id"), intent.getStringExtra("sort_key"), intent.getStringExtra("filter_key"));
        coll.setOnClickListener(v -> presenter.setCollStatusWithNet());
        findViewById(R.id.refresh).setOnClickListener(v -> presenter.refreshData());
        // Asks for the page after the last one shown; loadMoreList sets page, so after the first
        // load this asks for page 2.
        findViewById(R.id.more).setOnClickListener(v -> presenter.loadmoreData(page + 1));
        presenter.firstLoad();
    }

    /**
     * Hands back the sheet id while the sheet is collected.
     */
    @Override
    public void finish() {
        // Always sets RESULT_OK; the sheet_id extra is whatever getSheetId returns, which the
        // tests expect to be null after uncollecting.
        setResult(RESULT_OK, new Intent().putExtra("sheet_id", presenter.getSheetId()));
        super.finish();
    }

    @Override
    public void showTransLoadingDialog() {
        dialog = ProgressDialog.show(this, null, "加载中…");
    }

    @Override
    public void hideTransLoadingDialog() {
        // The dialog exists only once showTransLoadingDialog has run, so hiding before that does
        // nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void showHeaderView(int type, BookListEntity booklist) {
        // For count 23 and collect_uv 9, the last header line reads "23 本 · 9 人收藏", as the test
        // expects.
        ContentEntity head = presenter.getheaderentity(booklist);
        header.setText(head.getName() + "\n" + head.getBrief() + "\n" + head.getCount() + " 本 · " + head.getCollect_uv() + " 人收藏");
        // Only type 0 seeds the presenter's collect state from coll_status; other types refresh
        // the text and leave that state alone.
        if (type == 0) {
            presenter.setCollStatus(booklist.getColl_status());
        }
    }

    @Override
    public void showList(ArrayList<ContentEntity> list) {
        items.clear();
        // Reuses loadMoreList after clearing, so a first load or a refresh resets page to 1.
        loadMoreList(1, list);
    }

    @Override
    public void refreshList(ArrayList<ContentEntity> list) {
        showList(list);
    }

    @Override
    public void loadMoreList(int pageIndex, ArrayList<ContentEntity> list) {
        items.addAll(list);
        page = pageIndex;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setColl(int collStatus, boolean byUser) {
        coll.setText(collStatus == 0 ? "已收藏" : "收藏");
    }

    @Override
    public void showEmpty(String msg, View.OnClickListener retry) {
        status.setText(msg);
    }

    @Override
    public void showError() {
        status.setText("加载失败");
    }
}

/*
 * Launcher screen: BlockListPresenterImpl loads the blocks of the page named by the pgid and page
 * extras and then calls initPagerViews. initPagerViews builds one tab button per block, creates
 * the ContentListPresenterImpl and selects the first tab. Each content request carries the tab
 * index as loadType, and every result callback drops lists whose loadType is not the selected tab,
 * so a late reply for a tab left behind cannot overwrite the current list. Tapping a row opens a
 * book list or a city read.
 */
package com.ixlara.book.discovery.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlara.book.bean.BlockEntity;
import com.ixlara.book.bean.ContentEntity;
import com.ixlara.book.bean.PageEntity;
import com.ixlara.book.discovery.presenter.impl.BlockListPresenterImpl;
import com.ixlara.book.discovery.presenter.impl.ContentListPresenterImpl;
import com.ixlara.book.discovery.view.DiscoveryItemView;
import com.ixlara.book.discovery.view.DiscoveryView;
import com.ixlara.chaoyang.R;

import java.util.ArrayList;

/**
 * The launcher: one tab per block of the discovery page and the selected block's list.
 */
public class DiscoveryActivity extends Activity implements DiscoveryView, DiscoveryItemView {
    private static final String TAG = "DiscoveryActivity";
    /**
     * Backs the adapter and is changed in place; it holds only the selected tab's rows.
     */
    private final ArrayList<ContentEntity> items = new ArrayList<>();
    private ArrayList<BlockEntity> blocks;
    private ContentListPresenterImpl contentPresenter;
    private ArrayAdapter<ContentEntity> adapter;
    private TextView status;
    /**
     * The selected tab's index and the last page of its list that is shown.
     */
    private int selected, page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discovery);
        status = findViewById(R.id.status);
        ListView list = findViewById(R.id.list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> open(items.get(position)));
        Intent intent = getIntent();
        new BlockListPresenterImpl(this, TAG, this).initData(new PageEntity(intent.getIntExtra("pgid", 1), intent.getIntExtra("page", 1)));
    }

    private void open(ContentEntity item) {
        // Type 1 opens BookListActivity and type 2 opens CityReadDetailActivity, each with the row
        // id; any other type does nothing on tap.
        if (item.getType() == 1) {
            startActivity(new Intent(this, BookListActivity.class).putExtra("sheet_id", item.getId()));
        } else if (item.getType() == 2) {
            startActivity(new Intent(this, CityReadDetailActivity.class).putExtra("city_id", item.getId()));
        }
    }

    private void select(int index) {
        // selected is set first so the reply passes the loadType check; the old rows are cleared
        // so the list stays empty until the new block answers.
        selected = index;
        items.clear();
        adapter.notifyDataSetChanged();
        contentPresenter.firstLoad(blocks.get(index).getId(), index, blocks.get(index).getSort_key(), null);
    }

    @Override
    public void initPagerViews(int pageId, ArrayList<BlockEntity> blocks) {
        // Must be set before any tab or button can fire, since every listener indexes it by
        // selected.
        this.blocks = blocks;
        contentPresenter = new ContentListPresenterImpl(this, this, TAG, pageId);
        LinearLayout tabs = findViewById(R.id.tabs);
        for (int i = 0; i < blocks.size(); i++) {
            // A copy made in each pass, so each tab's listener captures its own index rather than
            // the loop counter.
            int index = i;
            Button tab = new Button(this);
            tab.setText(blocks.get(i).getName());
            tab.setOnClickListener(v -> select(index));
            tabs.addView(tab);
        }
        findViewById(R.id.refresh).setOnClickListener(v -> contentPresenter.refreshData(
                blocks.get(selected).getId(), selected, blocks.get(selected).getSort_key(), null));
        findViewById(R.id.more).setOnClickListener(v -> contentPresenter.loadmoreData(
                blocks.get(selected).getId(), selected, page + 1, blocks.get(selected).getSort_key(), null));
        // Starts the first load on tab 0, which needs at least one block.
        select(0);
    }

    @Override
    public void showList(int loadType, ArrayList<ContentEntity> list) {
        // For example, with tab 2 selected, a reply with loadType 0 is ignored.
        if (loadType == selected) {
            items.clear();
            loadMoreList(loadType, 1, list);
        }
    }

    @Override
    public void refreshList(int loadType, ArrayList<ContentEntity> list) {
        showList(loadType, list);
    }

    @Override
    public void loadMoreList(int loadType, int pageIndex, ArrayList<ContentEntity> list) {
        if (loadType == selected) {
            items.addAll(list);
            page = pageIndex;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading(String msg) {
        status.setText("加载中…");
    }

    @Override
    public void hideLoading() {
        status.setText("");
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

/*
 * Base screen for ring lists. onCreate inflates activity_base_list, finds the title, search and
 * list views, enables pull in both directions, makes the adapter, then calls initMyData for the
 * subclass to fill. Subclasses attach the adapter, toggle the spinner and hand the loaded rings to
 * setData. Pulls go to the overridable onRefresh and onLoadMore, and row taps play the matching
 * ring through AppManager's music service.
 */
package com.minerio.lrtsring.base;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.minerio.lrtsring.R;
import com.minerio.lrtsring.adapter.PullToRefreshListViewAdapter;
import com.minerio.lrtsring.model.RingModel;
import com.minerio.lrtsring.tool.AppManager;

import java.util.List;

/**
 * 带标题栏的铃声列表Activity的基类：下拉刷新、上拉加载，点击一行播放铃声
 */
public abstract class BaseListActivity extends BaseActivity
        implements PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener {

    /**
     * Protected so subclasses can drive the title and search bar of the shared layout.
     */
    protected LinearLayout llTitleLeft;
    protected LinearLayout llTitle;
    protected LinearLayout llSearch;
    protected EditText etTitleSearch;
    protected TextView tvTitleSearch;
    protected TextView tvTitleClear;

    private PullToRefreshListView listView;
    private ProgressBar pbLoading;
    private PullToRefreshListViewAdapter adapter;
    /**
     * Separate from the adapter's list and the only one used for playback, so it stays null until
     * a subclass calls setData.
     */
    private List<RingModel> ringModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_list);
        llTitleLeft = (LinearLayout) findViewById(R.id.llTitleLeft);
        llTitle = (LinearLayout) findViewById(R.id.llTitle);
        llSearch = (LinearLayout) findViewById(R.id.llSearch);
        etTitleSearch = (EditText) findViewById(R.id.etTitleSearch);
        tvTitleSearch = (TextView) findViewById(R.id.tvTitleSearch);
        tvTitleClear = (TextView) findViewById(R.id.tvTitleClear);
        listView = (PullToRefreshListView) findViewById(R.id.lvBaseList);
        pbLoading = (ProgressBar) findViewById(R.id.pbLoading);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        adapter = new PullToRefreshListViewAdapter(this);
        // Runs last so the subclass finds every view and the adapter already created; the adapter
        // is not yet attached to the list.
        initMyData();
    }

    protected abstract void initMyData();

    public PullToRefreshListView getListView() {
        return listView;
    }

    public PullToRefreshListViewAdapter getAdapter() {
        return adapter;
    }

    public void setData(List<RingModel> ringModels) {
        this.ringModels = ringModels;
    }

    public void showAndSpin() {
        pbLoading.setVisibility(View.VISIBLE);
    }

    public void hideAndStopSpin() {
        pbLoading.setVisibility(View.GONE);
    }

    /**
     * No-op by default; subclasses override it to reload when the list is pulled down, and
     * onLoadMore likewise for pull up.
     */
    public void onRefresh() {
    }

    public void onLoadMore() {
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        onRefresh();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        onLoadMore();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions include header views, so the header count is subtracted. With one header,
        // a tap at position 1 plays ringModels.get(0), and a tap on the header gives -1 and plays
        // nothing.
        int index = position - listView.getRefreshableView().getHeaderViewsCount();
        // Taps before setData, on headers or beyond the stored list are ignored.
        if (ringModels != null && index >= 0 && index < ringModels.size()) {
            AppManager.getAppManager().getMusicService().play(ringModels.get(index).getUrl());
        }
    }
}

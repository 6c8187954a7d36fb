/*
 * Fragment version of the ring list base. initView inflates fragment_base_list once and wires
 * pull-to-refresh, item clicks and the adapter, and initData hands over to the subclass's
 * initMyData. As with BaseListActivity, subclasses attach the adapter and call setData with the
 * rings that taps should play.
 */
package com.minerio.lrtsring.base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.minerio.lrtsring.R;
import com.minerio.lrtsring.adapter.PullToRefreshListViewAdapter;
import com.minerio.lrtsring.model.RingModel;
import com.minerio.lrtsring.tool.AppManager;

import java.util.List;

/**
 * 铃声列表Fragment的基类：下拉刷新、上拉加载，点击一行播放铃声
 */
public abstract class BaseListFragment extends BaseFragment
        implements PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener {

    /**
     * Cached so a recreated fragment view reuses the same list, adapter and listeners instead of
     * inflating anew.
     */
    private View contentView;
    private PullToRefreshListView listView;
    private ProgressBar pbLoading;
    private PullToRefreshListViewAdapter adapter;
    private List<RingModel> ringModels;

    @Override
    protected View initView(LayoutInflater inflater) {
        // Only the first call builds the view; later calls return the cached one, while initMyData
        // still runs every time through initData.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_base_list, null);
            listView = (PullToRefreshListView) contentView.findViewById(R.id.lvBaseList);
            pbLoading = (ProgressBar) contentView.findViewById(R.id.pbLoading);
            listView.setMode(PullToRefreshBase.Mode.BOTH);
            listView.setOnRefreshListener(this);
            listView.setOnItemClickListener(this);
            // getContext returns the host activity here, so the fragment must be attached when its
            // view is built.
            adapter = new PullToRefreshListViewAdapter(getContext());
        }
        return contentView;
    }

    @Override
    protected void initData() {
        // Called after initView from BaseFragment.onCreateView, so the list and adapter are ready.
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
     * Empty hooks that subclasses override to act on pull down and pull up.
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
        // Header views count in the position: with two headers, position 2 maps to
        // ringModels.get(0).
        int index = position - listView.getRefreshableView().getHeaderViewsCount();
        // Nothing plays until setData has supplied the list, and header or out-of-range taps are
        // ignored.
        if (ringModels != null && index >= 0 && index < ringModels.size()) {
            AppManager.getAppManager().getMusicService().play(ringModels.get(index).getUrl());
        }
    }
}

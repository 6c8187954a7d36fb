/*
 * Loads a ranked list of ring models from the server, 20 at a time, and shows it in a
 * pull-to-refresh list. initMyData reuses rows already held or else starts at page 0. onRefresh
 * restarts from page 0, and onLoadMore asks for the next page. Each reply is appended to
 * ringModels, and every failed or empty reply steps pageNum back, so the next load-more retries
 * the same page. Failure toasts go through handler.
 */
package com.minerio.lrtsring.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.minerio.lrtsring.adapter.PullToRefreshListViewAdapter;
import com.minerio.lrtsring.base.BaseListFragment;
import com.minerio.lrtsring.json.BasicList;
import com.minerio.lrtsring.json.ServerResult;
import com.minerio.lrtsring.model.RingModel;
import com.minerio.lrtsring.tool.HttpUtil;
import com.minerio.lrtsring.tool.MyLog;
import com.minerio.lrtsring.tool.URLManager;
import com.minerio.lrtsring.tool.Util;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 排行榜
 */

public class RankingFragment extends BaseListFragment {

    PullToRefreshListViewAdapter adapter;
    PullToRefreshListView listView;

    /**
     * Page last requested, starting at 0. getData sends this value, and it is moved back only
     * after a failed or empty reply, never below 0.
     */
    private int pageNum = 0;
    /**
     * Accumulates every page received so far. It is null until initMyData first runs, and
     * onRefresh and onLoadMore depend on that having happened.
     */
    private List<RingModel> ringModels;

    private final int GET_DATA_REQUEST_SUCCESS = 1;
    private final int GET_DATA_REQUEST_FAILED = 2;

    /**
     * Both message kinds reveal the list, call hideAndStopSpin and toast the text carried in
     * msg.obj. msg.obj must not be null, since toString is called on it.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case GET_DATA_REQUEST_SUCCESS:
                    if (listView.getVisibility() != View.VISIBLE) {
                        listView.setVisibility(View.VISIBLE);
                    }
                    hideAndStopSpin();
                    MyLog.i(TAG, msg.obj.toString());
                    Util.showToast(getContext(), msg.obj.toString());
                    break;
                case GET_DATA_REQUEST_FAILED:
                    if (listView.getVisibility() != View.VISIBLE) {
                        listView.setVisibility(View.VISIBLE);
                    }
                    hideAndStopSpin();
                    MyLog.i(TAG, msg.obj.toString());
                    Util.showToast(getContext(), msg.obj.toString());
                    break;
            }

            // Returning true marks the message as handled, so no further handling is tried.
            return true;
        }
    });

    @Override
    protected void initMyData() {
        //设置排行显示
        MyLog.i("initData", "RankingFragment-----initData");
        listView = getListView();
        adapter = getAdapter();
        listView.setAdapter(adapter);
        adapter.setNeedRank(true);

        // If the fragment already holds rows, they are shown again without a request. Otherwise
        // the list is reset, hidden until the first reply, and page 0 is fetched.
        if (ringModels != null && !ringModels.isEmpty()) {
            setData(ringModels);
        } else {
            if (ringModels == null) {
                ringModels = new ArrayList<>();
            } else {
                ringModels.clear();
            }
            //listview的显示情况
            if (listView.getVisibility() == View.VISIBLE) {
                listView.setVisibility(View.INVISIBLE);
            }
            showAndSpin();
            pageNum = 0;
            getData(pageNum);
        }
    }


    public void getData(int pageNo) {

        String userId = getContext().getSharedPreferences("com.minerio.ring.user", Context.MODE_PRIVATE).getString("user_id", "");
        String url = URLManager.getInstance().getRingListUrl();

        // Each call asks for 20 rows for the page held in pageNum.
        RequestParams params = URLManager.getInstance().getRingListParams(
                userId,//用户id
                "6",
                0,
                "20",//每页显示的个数
                "" + pageNum//第几页
        );
        HttpUtil.post(getContext(), url, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                handler.sendMessage(handler.obtainMessage(GET_DATA_REQUEST_FAILED, "请求失败"));

                // Rolling back keeps pages contiguous: onLoadMore raises pageNum from 1 to 2, the
                // request fails, pageNum returns to 1, and the next onLoadMore asks for page 2
                // again.
                if (pageNum > 0) {//请求失败时回退页码
                    pageNum--;
                }
                // The refresh header is closed on every outcome, both here and at the end of
                // onSuccess, so a pull never stays stuck.
                if (listView != null && listView.isRefreshing()) {
                    listView.onRefreshComplete();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (responseString != null && !TextUtils.isEmpty(responseString)) {


                    BasicList<RingModel> result = new BasicList<>();
                    result.fromJson(responseString, RingModel.class);
                    String code = result.getCode();

                    //成功收到数据
                    if (ServerResult.isRequestSuccess(code)) {
                        List<RingModel> list = result.getData();
                        if (list != null && !list.isEmpty()) {
                            ringModels.addAll(list);
                            adapter.setData(ringModels);
                            // The adapter and the base class both receive the same accumulated
                            // list, not just the new page.
                            setData(ringModels);

                            if (listView.getVisibility() != View.VISIBLE) {
                                listView.setVisibility(View.VISIBLE);
                            }

                            hideAndStopSpin();
                        } else {
                            if (ringModels == null || ringModels.isEmpty()) {
                                handler.sendMessage(handler.obtainMessage(GET_DATA_REQUEST_FAILED, "暂无数据"));
                            } else {
                                handler.sendMessage(handler.obtainMessage(GET_DATA_REQUEST_FAILED, "没有数据了哦"));
                            }

                            if (pageNum > 0) {//请求失败时回退页码
                                pageNum--;
                            }
                        }
                    } else {
                        handler.sendMessage(handler.obtainMessage(GET_DATA_REQUEST_FAILED, "获取不到数据！"));

                        if (pageNum > 0) {//请求失败时回退页码
                            pageNum--;
                        }
                    }
                } else {
                    handler.sendMessage(handler.obtainMessage(GET_DATA_REQUEST_FAILED, "服务器异常"));

                    if (pageNum > 0) {//请求失败时回退页码
                        pageNum--;
                    }
                }
                if (listView != null && listView.isRefreshing()) {
                    listView.onRefreshComplete();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Clearing before the request means the list is empty while page 0 loads, and a failed
        // refresh leaves it empty.
        ringModels.clear();
        adapter.setData(ringModels);
        pageNum = 0;
        getData(pageNum);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // The page is raised before the request, and the callbacks undo this if the reply is a
        // failure or carries no rows.
        pageNum++;
        getData(pageNum);
    }


}

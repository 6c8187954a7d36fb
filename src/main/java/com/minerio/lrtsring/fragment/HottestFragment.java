/*
 * Shows a paged list of ring models fetched from the server, with pull-to-refresh and load-more
 * driven through the BaseListFragment hooks. initMyData attaches the adapter, then either
 * redisplays the models already held or hides the list, shows the spinner and requests page 0.
 * getData posts the request. Its callback appends a non-empty page to ringModels and pushes the
 * whole list to the adapter, while every error path posts a text message to handler and undoes the
 * page step. onRefresh and onLoadMore both adjust pageNum before calling getData, and subclasses
 * change which list is loaded by overriding getRingType.
 */
package com.minerio.lrtsring.fragment;

import android.content.Context;
import android.content.SharedPreferences;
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
 * 最热
 */

public class HottestFragment extends BaseListFragment {


    /**
     * Every page loaded so far, in arrival order; it survives repeated initMyData calls, so a
     * rebuilt view can show it without a new request.
     */
    private List<RingModel> ringModels;

    PullToRefreshListView listView;
    PullToRefreshListViewAdapter adapter;

    /**
     * Zero-based index of the last requested page. It moves forward before a load-more request and
     * back after a failed one: at 1, load-more asks for 2, and if that fails it returns to 1, so
     * the next load-more asks for 2 again.
     */
    private int pageNum = 0;

    @Override
    protected void initMyData() {
        MyLog.i("initData", "HottestFragment-----initData");
        listView = getListView();
        adapter = getAdapter();
        listView.setAdapter(adapter);

        if (ringModels != null && !ringModels.isEmpty()) {
            setData(ringModels);
        } else {
            if (ringModels == null) {
                ringModels = new ArrayList<>();
            } else {
                ringModels.clear();
            }

            // INVISIBLE keeps the list's space in the layout while the spinner runs; both the
            // success path and the handler make the list visible again.
            if (listView.getVisibility() == View.VISIBLE) {
                listView.setVisibility(View.INVISIBLE);
            }

            showAndSpin();

            pageNum = 0;

            getData(pageNum);
        }
    }

    /**
     * 获取数据
     */
    public void getData(int pageNo) {

        SharedPreferences sharedPreferences = getContext().getSharedPreferences(
                "com.minerio.ring.user", Context.MODE_PRIVATE);
        // If no user id has been stored, the default value is sent unchanged.
        String userId = sharedPreferences.getString("user_id", "");

        String url = URLManager.getInstance().getRingListUrl();
        // Pages are requested 20 at a time; the page size and the page number are both passed as
        // strings.
        RequestParams requestParams = URLManager.getInstance().getRingListParams(userId, getRingType(), 0,
                "20", "" + pageNo);

        HttpUtil.post(getContext(), url, requestParams,

                new TextHttpResponseHandler() {

                    @Override
                    public void onFailure(int i, Header[] headers, String s,
                                          Throwable throwable) {
                        handler.sendMessage(handler.obtainMessage(GET_DATA_REQUEST_FAILED, "请求失败"));
                        // The guard keeps pageNum at 0 when the first page fails.
                        if (pageNum > 0) {
                            pageNum--;
                        }

                        // Ending the pull-to-refresh animation here stops the list from staying in
                        // its refreshing state after an error.
                        if (listView != null) {
                            if (listView.isRefreshing()) {
                                listView.onRefreshComplete();
                            }
                        }
                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, String s) {
                        // TextUtils.isEmpty already covers null; an empty body is treated as a
                        // server error.
                        if (s == null || TextUtils.isEmpty(s)) {
                            handler.sendMessage(handler.obtainMessage(GET_DATA_REQUEST_FAILED, "服务器异常"));
                            if (pageNum > 0) { // 请求数据异常，页数恢复之前的
                                pageNum--;
                            }
                        } else {
                            BasicList<RingModel> basicList = new BasicList<>();
                            basicList.fromJson(s, RingModel.class);
                            String code = basicList.getCode();
                            if (ServerResult.isRequestSuccess(code)) {
                                List<RingModel> list = basicList.getData();
                                if (list == null || list.isEmpty()) {
                                    // An empty page gives one of two messages: one when nothing
                                    // has been loaded at all, another when earlier pages exist and
                                    // the list has simply ended.
                                    if (ringModels == null || ringModels.isEmpty()) {
                                        handler.sendMessage(handler.obtainMessage(GET_DATA_REQUEST_FAILED, "暂无数据"));
                                    } else {
                                        handler.sendMessage(handler.obtainMessage(GET_DATA_REQUEST_FAILED, "没有数据了哦"));
                                    }

                                    if (pageNum > 0) { // 请求数据异常，页数恢复之前的
                                        pageNum--;
                                    }


                                } else {
                                    // Pages are appended. A refresh starts from a cleared list, so
                                    // page 0 then replaces the old items rather than extending
                                    // them.
                                    ringModels.addAll(list);

                                    adapter.setData(ringModels);
                                    setData(ringModels);

                                    if (listView.getVisibility() != View.VISIBLE) {
                                        listView.setVisibility(View.VISIBLE);
                                    }
                                    // On success the spinner is stopped directly and no message
                                    // goes through handler, so no toast is shown.
                                    hideAndStopSpin();
                                }
                            } else {
                                handler.sendMessage(handler.obtainMessage(GET_DATA_REQUEST_FAILED, "请求失败"));
                                if (pageNum > 0) { // 请求数据异常，页数恢复之前的
                                    pageNum--;
                                }
                            }
                        }

                        // Runs after every outcome of onSuccess, so the refresh animation ends
                        // whatever the response was.
                        if (listView != null) {
                            if (listView.isRefreshing()) {
                                listView.onRefreshComplete();
                            }
                        }
                    }
                });

    }

    /**
     * 铃声类型，子类换成自己的类型
     */
    protected String getRingType() {
        // Subclasses return their own type value here; it is passed straight into the list request
        // parameters.
        return "4";
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The list and the adapter are emptied before the request, so the screen shows no items
        // until page 0 arrives.
        ringModels.clear();
        adapter.setData(ringModels);
        pageNum = 0;
        getData(pageNum);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Incremented before the request; the failure paths in getData step it back.
        pageNum++;
        getData(pageNum);
    }

    private final int GET_DATA_REQUEST_SUCCESS = 1;
    /**
     * The what value of every message sent in this class; msg.obj carries the text to log and
     * show.
     */
    private final int GET_DATA_REQUEST_FAILED = 2;

    /**
     * Created with the looper of the thread that builds the fragment object, so messages are
     * handled on that thread. Both cases make the list visible, stop the spinner, and log and
     * toast msg.obj; returning true marks the message as handled.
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
                default:
                    break;
            }
            return true;
        }
    });

}

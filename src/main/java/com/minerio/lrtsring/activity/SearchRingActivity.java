/*
 * Runs a ring search screen: it reads the search type from the launching intent, turns the shared
 * title bar into a search box, and sends the typed word to the server when the search button is
 * clicked. checkInput must run first, because it fills searchWord, which onClick then passes to
 * searchData. Hits are appended to the one ringModels list, which is handed to both the adapter
 * and the base class. Empty, failed or unreadable replies go through the Handler, which shows the
 * list, stops the spinner and toasts the message. Pull gestures are disabled, so the refresh
 * callbacks only close any open refresh state.
 */
package com.minerio.lrtsring.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.minerio.lrtsring.R;
import com.minerio.lrtsring.adapter.PullToRefreshListViewAdapter;
import com.minerio.lrtsring.base.BaseListActivity;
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

public class SearchRingActivity extends BaseListActivity implements View.OnClickListener {

    /**
     * Intent extras key read in initMyData; the value 1 picks the ring-back-tone hint, and any
     * other value, or a missing key, picks the ringtone hint.
     */
    public static final String SEARCH_TYPE = "search_type";

    /**上拉刷新View  */
    PullToRefreshListView listView;
    /**自定义的Adapter  */
    PullToRefreshListViewAdapter adapter;

    private int pageNum = 0;
    /** 铃声列表 */
    private List<RingModel> ringModels;
    /**获取网络对象数据请求成功  */
    private final int GET_DATA_REQUEST_SUCCESS = 1;
    /**获取网络对象数据请求失败  */
    private final int GET_DATA_REQUEST_FAILED = 2;

    /** 要搜索的类型 */
    private int searchType = 0;
    /**
     * Set by checkInput from the search box on each search click, and null until the first click.
     */
    private String searchWord;

    @Override
    protected void initMyData() {
        // Bundle.getInt returns 0 when the key is absent, so a launch without this key keeps the
        // default type 0.
        if (getIntent().getExtras() != null) {
            searchType = getIntent().getExtras().getInt(SEARCH_TYPE);
        }
        // Switches the title bar into search mode: back button shown, plain title hidden, search
        // row shown, with clicks routed to onClick.
        llTitleLeft.setVisibility(View.VISIBLE);
        llTitleLeft.setOnClickListener(this);
        llTitle.setVisibility(View.GONE);
        llSearch.setVisibility(View.VISIBLE);
        tvTitleSearch.setOnClickListener(this);
        tvTitleClear.setOnClickListener(this);
        // 设置搜索的类型
        if (searchType == 1) {
            etTitleSearch.setHint(" 搜索彩铃名、歌名");
        }else{
            etTitleSearch.setHint(" 搜索铃声名、歌名");
        }
        // 监听录入情况
        etTitleSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                // Any non-empty text shows the clear button, and emptying the box hides it as
                // INVISIBLE, which keeps its space; this also runs after the clear click sets the
                // text to null.
                if (input.length() > 0) {
                    if (tvTitleClear.getVisibility() != View.VISIBLE) {
                        tvTitleClear.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (tvTitleClear.getVisibility() == View.VISIBLE) {
                        tvTitleClear.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        listView = getListView();
        // 禁止使用下拉刷新和上拉加载的功能。
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        adapter = getAdapter();
        listView.setAdapter(adapter);
        // On a fresh activity ringModels is null, so the list is created and the list view hidden
        // until the first reply; the else branch re-sends existing rows to the base class.
        if (ringModels == null || ringModels.isEmpty()) {
            if (ringModels == null) {
                ringModels = new ArrayList<RingModel>();
            } else {
                ringModels.clear();
            }
            if (listView.getVisibility() == View.VISIBLE) {
                listView.setVisibility(View.INVISIBLE);
            }
        } else {
            setData(ringModels);
        }
    }

    /**
     * Network callbacks post messages here instead of touching views themselves; msg.obj always
     * carries the text to toast.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Both codes take the same path: show the list, stop the spinner, then log and toast
            // msg.obj; returning true marks the message handled.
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
            return true;
        }
    });

    /**
     * Old results are cleared first, and the adapter told, so they never mix with new hits and a
     * search without hits shows no rows. The spinner started here stops only in the
     * success-with-data branch or in the handler, so every outcome must reach one of them.
     */
    public void searchData(int searchType, String searchWord) {
        // The list is cleared in place, so the adapter and the base class keep holding the same
        // instance that later hits are added to.
        ringModels.clear();
        adapter.setData(ringModels);
        setData(ringModels);
        showAndSpin();
        String url = URLManager.getInstance().getRingSearchUrl();
        // URLManager builds the request body from the type and word exactly as given; the word is
        // not trimmed here.
        RequestParams params = URLManager.getInstance().getRingSearchParams(searchType, searchWord);
        HttpUtil.post(getContext(), url, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                // A transport failure only produces the request-failed toast, and the refresh
                // check is the same one used at the end of onSuccess.
                handler.sendMessage(handler.obtainMessage(GET_DATA_REQUEST_FAILED, "请求失败"));
                if (listView != null && listView.isRefreshing()) {
                    listView.onRefreshComplete();
                }
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // 返回的数据字符串
                if (s != null && !TextUtils.isEmpty(s)) {  //访问服务器成功
                    // 解析字符串
                    BasicList<RingModel> result = new BasicList<RingModel>();
                    result.fromJson(s, RingModel.class);
                    // 结果的标识
                    String code = result.getCode();
                    // A body that parses but carries a code ServerResult does not accept gives the
                    // request-failed toast.
                    if (ServerResult.isRequestSuccess(code)) {
                        // 请求成功
                        List<RingModel> list = result.getData();
                        // Non-empty data is shown directly; otherwise the toast depends on whether
                        // the shared list already holds rows. Because searchData clears the list
                        // before posting, an empty reply normally lands in the last branch.
                        if (list != null && !list.isEmpty()) {
                            // 添加数据
                            ringModels.addAll(list);
                            // 设置数据，通知刷新数据
                            adapter.setData(ringModels);
                            // 更新监听的数据
                            setData(ringModels);
                            if (listView.getVisibility() != View.VISIBLE) {
                                listView.setVisibility(View.VISIBLE);
                            }
                            // The spinner is stopped here directly, because this branch sends no
                            // message to the handler.
                            hideAndStopSpin();
                        } else if (ringModels != null && !ringModels.isEmpty()) {
                            // 本地有数据 并且返回的数据为空
                            handler.sendMessage(handler.obtainMessage(GET_DATA_REQUEST_FAILED, "没有数据了哦"));
                        } else {
                            handler.sendMessage(handler.obtainMessage(GET_DATA_REQUEST_FAILED, "暂无数据"));
                        }
                    } else {
                        // 请求失败
                        handler.sendMessage(handler.obtainMessage(GET_DATA_REQUEST_FAILED, "请求失败"));
                    }
                } else {
                    handler.sendMessage(handler.obtainMessage(GET_DATA_REQUEST_FAILED, "服务器异常"));
                }
                // 结束刷新状态
                if (listView != null && listView.isRefreshing()) {
                    listView.onRefreshComplete();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Closes a pull-refresh state the base class may have opened, since this screen never
        // loads data on refresh.
        if (listView != null && listView.isRefreshing()) {
            listView.onRefreshComplete();
        }
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        if (listView != null && listView.isRefreshing()) {
            listView.onRefreshComplete();
        }
    }

    @Override
    public void onClick(View v) {
        // Views are dispatched by id; an id with no case does nothing.
        switch (v.getId()) {
            case R.id.llTitleLeft:
                finish();
                break;
            case R.id.tvTitleClear:
                // Setting null empties the box, and the TextWatcher then hides the clear button.
                etTitleSearch.setText(null);
                break;
            case R.id.tvTitleSearch:
                if (checkInput()) {
                    searchData(searchType, searchWord);
                }
                break;
        }
    }

    /**
     * 检查输入信息
     */
    public boolean checkInput() {
        // Only length is checked, so "  " (length 2) is searched as is, while an empty box toasts
        // and returns false so that no request is sent.
        searchWord = etTitleSearch.getText().toString();
        if (searchWord.length() <= 0) {
            Util.showToast(getContext(), "请输入搜索内容");
            return false;
        }
        return true;
    }
}

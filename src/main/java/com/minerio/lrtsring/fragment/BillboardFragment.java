package com.minerio.lrtsring.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.minerio.lrtsring.R;
import com.minerio.lrtsring.activity.SongAlbumDetailActivity;
import com.minerio.lrtsring.activity.SongAlbumListActivity;
import com.minerio.lrtsring.adapter.BillboardListViewAdapter;
import com.minerio.lrtsring.adapter.SongAlbumThreeListViewAdapter;
import com.minerio.lrtsring.base.BaseFragment;
import com.minerio.lrtsring.json.BasicList;
import com.minerio.lrtsring.json.ServerResult;
import com.minerio.lrtsring.model.BillboardModel;
import com.minerio.lrtsring.model.SongAlbumModel;
import com.minerio.lrtsring.tool.HttpUtil;
import com.minerio.lrtsring.tool.MyLog;
import com.minerio.lrtsring.tool.URLManager;
import com.minerio.lrtsring.view.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 排行榜
 */

public class BillboardFragment extends BaseFragment {

    private View contentView;
    NoScrollListView listView;
    BillboardListViewAdapter adapter;
    private List<BillboardModel> billboardModels;
    private int pageNum = 0;

    private GridView gvSongRanking;
    SongAlbumThreeListViewAdapter songRankAdapter;
    private LinearLayout llSongRankMore;
    private List<SongAlbumModel> songRankListModels;

    private ScrollView scrollView;
    private TextView tvBackTop;

    private final int GET_DATA_REQUEST_SUCCESS = 1;
    private final int GET_DATA_REQUEST_FAILED = 2;

    @Override
    protected View initView(LayoutInflater inflater) {
        if (null == contentView) {
            contentView = inflater.inflate(R.layout.fragment_billboard, null);
        }
        listView = (NoScrollListView) contentView.findViewById(R.id.listViewBillboard);
        llSongRankMore = (LinearLayout) contentView.findViewById(R.id.llSongRankMore);
        gvSongRanking = (GridView) contentView.findViewById(R.id.gvSongRanking);
        listView = (NoScrollListView) contentView.findViewById(R.id.listViewBillboard);
        scrollView = (ScrollView) contentView.findViewById(R.id.scrollViewBillboard);
        tvBackTop = (TextView) contentView.findViewById(R.id.tvBackTop);
        tvBackTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.fullScroll(View.FOCUS_UP);

                            }
                        });
                    }
                });
            }
        });

        return contentView;
    }

    @Override
    protected void initData() {

        adapter = new BillboardListViewAdapter(getContext());
        listView.setAdapter(adapter);

        songRankAdapter = new SongAlbumThreeListViewAdapter(getContext());
        gvSongRanking.setAdapter(songRankAdapter);


        llSongRankMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), SongAlbumListActivity.class).putExtra("type", 6));
            }
        });

        gvSongRanking.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int positions, long id) {
                if (songRankAdapter != null && songRankListModels != null && songRankListModels.size() > 0) {
                    Intent intent = new Intent(getContext(), SongAlbumDetailActivity.class);
                    intent.putExtra("data", songRankListModels.get(positions));
                    startActivity(intent);
                }
            }
        });


        if (songRankListModels == null || songRankListModels.isEmpty()) {
            if (songRankListModels == null) {
                songRankListModels = new ArrayList<SongAlbumModel>();
            } else {
                songRankListModels.clear();
            }
            getSongListData(7);
        } else {
            songRankAdapter.setData(songRankListModels);
        }

        if (billboardModels == null || billboardModels.isEmpty()) {
            if (billboardModels == null) {
                billboardModels = new ArrayList<BillboardModel>();
            } else {
                billboardModels.clear();
            }
            if (listView.getVisibility() == View.VISIBLE) {
                listView.setVisibility(View.INVISIBLE);
            }
            pageNum = 0;
            getData(pageNum);
        } else {
            adapter.setData(billboardModels);
        }
    }

    public void getData(int pageNo) {
        String url = URLManager.getInstance().getbillboardListUrl();
        RequestParams params = URLManager.getInstance().getbillboardListParams();

        HttpUtil.post(getContext(), url, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (pageNum > 0) {
                    pageNum--;
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (responseString != null && !TextUtils.isEmpty(responseString)) {
                    BasicList<BillboardModel> result = new BasicList<BillboardModel>();
                    result.fromJson(responseString, BillboardModel.class);
                    String code = result.getCode();
                    if (ServerResult.isRequestSuccess(code)) {
                        List<BillboardModel> list = result.getData();
                        if (list != null && !list.isEmpty()) {
                            billboardModels.addAll(list);
                            adapter.setData(billboardModels);
                            if (listView.getVisibility() != View.VISIBLE) {
                                listView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (billboardModels != null && !billboardModels.isEmpty()) {
                            }
                            if (pageNum > 0) {
                                pageNum--;
                            }
                        }
                    } else if (pageNum > 0) {
                        pageNum--;
                    }
                } else if (pageNum > 0) {
                    pageNum--;
                }
            }
        });
    }

    public void getSongListData(int type) {
        String url = URLManager.getInstance().getSongAlbumListUrl();
        RequestParams params = URLManager.getInstance().getSongAlbumListParams(type, "9", "0");

        HttpUtil.post(getContext(), url, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                MyLog.i(TAG, "请求失败");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (responseString != null && !TextUtils.isEmpty(responseString)) {
                    BasicList<SongAlbumModel> result = new BasicList<SongAlbumModel>();
                    result.fromJson(responseString, SongAlbumModel.class);
                    String code = result.getCode();
                    if (ServerResult.isRequestSuccess(code)) {
                        songRankListModels = result.getData();
                        if (songRankListModels != null && !songRankListModels.isEmpty()) {
                            MyLog.i(TAG, "请求成功");
                            songRankAdapter.setData(songRankListModels);
                        } else {
                            MyLog.i(TAG, "暂无数据");
                        }
                    } else {
                        MyLog.i(TAG, "请求失败");

                    }
                } else {
                    MyLog.i(TAG, "服务器异常");
                }


            }
        });
    }

}

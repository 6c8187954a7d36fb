/*
 * Builds a recommendation page of six preview blocks: four ring lists and two album grids, each
 * given its own adapter and filled by its own POST request when initData runs. Ring rows play
 * their url through the app's music service, and album cells open SongAlbumDetailActivity. The
 * header and "more" links either open a list activity or switch the parent fragment's pager to a
 * tab. initView must bind the views before initData runs, since the loaders use the bound list and
 * grid fields. Requests complete independently, so blocks fill in any order and a failed one stays
 * empty.
 */
package com.minerio.lrtsring.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.TextHttpResponseHandler;
import com.minerio.lrtsring.R;
import com.minerio.lrtsring.activity.RingListActivity;
import com.minerio.lrtsring.activity.SongAlbumDetailActivity;
import com.minerio.lrtsring.activity.SongAlbumListActivity;
import com.minerio.lrtsring.adapter.PullToRefreshListViewAdapter;
import com.minerio.lrtsring.adapter.SongAlbumThreeListViewAdapter;
import com.minerio.lrtsring.base.BaseFragment;
import com.minerio.lrtsring.json.BasicList;
import com.minerio.lrtsring.json.ServerResult;
import com.minerio.lrtsring.model.RingModel;
import com.minerio.lrtsring.model.SongAlbumModel;
import com.minerio.lrtsring.tool.AppManager;
import com.minerio.lrtsring.tool.HttpUtil;
import com.minerio.lrtsring.tool.MyLog;
import com.minerio.lrtsring.tool.URLManager;
import com.minerio.lrtsring.view.NoScrollGridView;
import com.minerio.lrtsring.view.NoScrollListView;

import org.apache.http.Header;

/**
 * 推荐：几组铃声和专辑
 */
public class HomeFragment3 extends BaseFragment {

    /**
     * 每日精选的专辑类型
     */
    public static final int DAY_CHOICE_ALBUM_TYPE = 1;
    /**
     * 视频的专辑类型
     */
    public static final int VIDEO_ALBUM_TYPE = 2;

    @BindView(R.id.llCRBT)
    LinearLayout llCRBT;
    @BindView(R.id.llRing)
    LinearLayout llRing;
    @BindView(R.id.llDIY)
    LinearLayout llDIY;
    @BindView(R.id.grayDivider)
    View grayDivider;
    @BindView(R.id.tvMoreHottestRing)
    TextView tvMoreHottestRing;
    @BindView(R.id.lvHottestRing)
    NoScrollListView lvHottestRing;
    @BindView(R.id.tvMoreDayChoice)
    TextView tvMoreDayChoice;
    @BindView(R.id.gvDayChoice)
    NoScrollGridView gvDayChoice;
    @BindView(R.id.tvMoreGuessYouLike)
    TextView tvMoreGuessYouLike;
    @BindView(R.id.lvGuessYouLike)
    NoScrollListView lvGuessYouLike;
    @BindView(R.id.tvMoreVideo)
    TextView tvMoreVideo;
    @BindView(R.id.gvVideo)
    NoScrollGridView gvVideo;
    @BindView(R.id.tvBerryMusic)
    TextView tvBerryMusic;
    @BindView(R.id.lvBerry)
    NoScrollListView lvBerry;
    @BindView(R.id.lvVideo)
    NoScrollListView lvVideo;

    private View contentView;

    @Override
    protected View initView(LayoutInflater inflater) {
        // The layout is inflated and bound only once. Later calls hand back the same tree with its
        // existing bindings, so the fields stay pointed at these views.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_home3, null);
            ButterKnife.bind(this, contentView);
        }
        return contentView;
    }

    @Override
    protected void initData() {
        // The four ring lists differ only in the type string passed to the request, and the two
        // album grids differ only in the album type constant.
        getRingData(lvHottestRing, "4");
        getRingData(lvGuessYouLike, "5");
        getRingData(lvBerry, "2");
        getRingData(lvVideo, "3");
        getAlbumData(gvDayChoice, DAY_CHOICE_ALBUM_TYPE);
        getAlbumData(gvVideo, VIDEO_ALBUM_TYPE);
    }

    /**
     * 一组铃声的前三首
     */
    private void getRingData(NoScrollListView listView, String type) {
        // A new adapter is made on every call and captured by both the click listener and the
        // response handler, so a tap always reads from the adapter that this request fills.
        final PullToRefreshListViewAdapter adapter = new PullToRefreshListViewAdapter(getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Playback goes through the shared music service held by AppManager, and no
                // activity is opened for a ring.
                AppManager.getAppManager().getMusicService().play(adapter.getItem(position).getUrl());
            }
        });
        // With no saved user the id is an empty string, and the request is still sent with it.
        String userId = getContext().getSharedPreferences("com.minerio.ring.user", Context.MODE_PRIVATE).getString("user_id", "");
        HttpUtil.post(getContext(), URLManager.getInstance().getRingListUrl(),
                URLManager.getInstance().getRingListParams(userId, type, 0, "3", "0"), new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        // Failures are only logged, leaving this block's adapter empty.
                        MyLog.i(TAG, "请求失败");
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        BasicList<RingModel> result = new BasicList<>();
                        result.fromJson(responseString, RingModel.class);
                        // Data reaches the adapter only when the server code passes the success
                        // check. Any other code is dropped silently, without a log.
                        if (ServerResult.isRequestSuccess(result.getCode())) {
                            adapter.setData(result.getData());
                        }
                    }
                });
    }

    /**
     * 一组专辑的前六个
     */
    private void getAlbumData(NoScrollGridView gridView, int type) {
        final SongAlbumThreeListViewAdapter adapter = new SongAlbumThreeListViewAdapter(getContext());
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped album object is handed to the detail activity under the "data" extra
                // key.
                startActivity(new Intent(getContext(), SongAlbumDetailActivity.class).putExtra("data", adapter.getItem(position)));
            }
        });
        // Unlike the ring lists, no user id is sent; the request carries only the album type and
        // the "6" and "0" arguments.
        HttpUtil.post(getContext(), URLManager.getInstance().getSongAlbumListUrl(),
                URLManager.getInstance().getSongAlbumListParams(type, "6", "0"), new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        MyLog.i(TAG, "请求失败");
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        BasicList<SongAlbumModel> result = new BasicList<>();
                        result.fromJson(responseString, SongAlbumModel.class);
                        if (ServerResult.isRequestSuccess(result.getCode())) {
                            adapter.setData(result.getData());
                        }
                    }
                });
    }

    /**
     * Every listed id lands in this one method, and the switch sends each to a list activity or a
     * pager tab.
     */
    @OnClick({R.id.llCRBT, R.id.llRing, R.id.llDIY, R.id.tvMoreHottestRing, R.id.tvMoreDayChoice,
            R.id.tvMoreGuessYouLike, R.id.tvMoreVideo, R.id.tvBerryMusic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llCRBT:
            // Both llCRBT and tvBerryMusic fall through to the same ring list with type 2.
            case R.id.tvBerryMusic:
                startActivity(new Intent(getContext(), RingListActivity.class).putExtra("type", 2));
                break;
            case R.id.llRing:
                startActivity(new Intent(getContext(), RingListActivity.class).putExtra("type", 0));
                break;
            case R.id.tvMoreHottestRing:
                // In RingFragment's pager order, index 0 is HottestFragment and index 1 is
                // UpToDateFragment.
                showRingTabPage(0);
                break;
            case R.id.tvMoreGuessYouLike:
                showRingTabPage(1);
                break;
            case R.id.llDIY:
                // Index 3 is DIYFragment in RingFragment's list. Switching works only when this
                // fragment sits inside a parent fragment whose view holds R.id.vpHome, as
                // RingFragment's layout does.
                showRingTabPage(3);
                break;
            case R.id.tvMoreDayChoice:
                // The album list activity receives the same type constant that filled the grid
                // here, 1 for daily choice and 2 for video.
                startActivity(new Intent(getContext(), SongAlbumListActivity.class).putExtra("type", DAY_CHOICE_ALBUM_TYPE));
                break;
            case R.id.tvMoreVideo:
                startActivity(new Intent(getContext(), SongAlbumListActivity.class).putExtra("type", VIDEO_ALBUM_TYPE));
                break;
        }
    }

    /**
     * 翻到铃声页里列出同类铃声的那一页：0最热、1最新、3DIY
     */
    private void showRingTabPage(int index) {
        ((ViewPager) getParentFragment().getView().findViewById(R.id.vpHome)).setCurrentItem(index);
    }
}

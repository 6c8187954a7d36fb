/*
 * Shows one album passed in the "data" extra: its cover and name in a list header, then the
 * album's rings fetched in one request. BaseListActivity calls initMyData from onCreate after the
 * list, adapter and spinner exist. The reply fills both the adapter and the base class's ring
 * list, and that list is what row taps play.
 */
package com.minerio.lrtsring.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.loopj.android.http.TextHttpResponseHandler;
import com.minerio.lrtsring.R;
import com.minerio.lrtsring.base.BaseListActivity;
import com.minerio.lrtsring.json.BasicList;
import com.minerio.lrtsring.json.ServerResult;
import com.minerio.lrtsring.model.RingModel;
import com.minerio.lrtsring.model.SongAlbumModel;
import com.minerio.lrtsring.tool.HttpUtil;
import com.minerio.lrtsring.tool.ImageLoaderUtil;
import com.minerio.lrtsring.tool.URLManager;
import com.minerio.lrtsring.tool.Util;

import org.apache.http.Header;

/**
 * 专辑详情：专辑名、封面和专辑里的铃声，extra "data"为SongAlbumModel
 */
public class SongAlbumDetailActivity extends BaseListActivity {

    @Override
    protected void initMyData() {
        // The extra is required; without it album is null and the next line throws.
        SongAlbumModel album = (SongAlbumModel) getIntent().getSerializableExtra("data");
        initTitleBar(album.getAlbumName());
        View header = getLayoutInflater().inflate(R.layout.item_image_name, null);
        ImageLoaderUtil.getInstance(this).displayImage(album.getAlbumBigImageUrl(), (ImageView) header.findViewById(R.id.ivItemImage));
        ((TextView) header.findViewById(R.id.tvItemName)).setText(album.getAlbumName());
        // The header shifts list positions by one, which BaseListActivity.onItemClick subtracts
        // before indexing the rings.
        getListView().getRefreshableView().addHeaderView(header);
        // Disabling pull overrides the base class's BOTH mode; one request loads the whole album,
        // and refresh and load-more do nothing here.
        getListView().setMode(PullToRefreshBase.Mode.DISABLED);
        // The base class creates the adapter but does not attach it, so each subclass must.
        getListView().setAdapter(getAdapter());
        showAndSpin();
        // Empty id when nobody is logged in; the request is still made.
        String userId = getSharedPreferences("com.minerio.ring.user", MODE_PRIVATE).getString("user_id", "");
        HttpUtil.post(getContext(), URLManager.getInstance().getRingListUrl(),
                URLManager.getInstance().getRingListParams(userId, "", album.getId(), "100", "0"), new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        hideAndStopSpin();
                        Util.showToast(getContext(), "请求失败");
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        hideAndStopSpin();
                        BasicList<RingModel> result = new BasicList<>();
                        result.fromJson(responseString, RingModel.class);
                        if (ServerResult.isRequestSuccess(result.getCode())) {
                            // Both calls are needed: the adapter draws the rows, while setData
                            // gives onItemClick the list it plays from. Skipping setData leaves
                            // the rows visible but silent.
                            getAdapter().setData(result.getData());
                            setData(result.getData());
                        } else {
                            // A non-success code leaves the list empty apart from the header.
                            Util.showToast(getContext(), "请求失败");
                        }
                    }
                });
    }
}

/*
 * Loads a grid of albums of the type given in the "type" extra and opens SongAlbumDetailActivity
 * for the tapped one. onCreate builds the grid and adapter before calling getData, so the async
 * reply always finds the adapter ready. The reply replaces the adapter's list and refreshes the
 * grid.
 */
package com.minerio.lrtsring.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.loopj.android.http.TextHttpResponseHandler;
import com.minerio.lrtsring.R;
import com.minerio.lrtsring.adapter.SongAlbumThreeListViewAdapter;
import com.minerio.lrtsring.base.BaseActivity;
import com.minerio.lrtsring.json.BasicList;
import com.minerio.lrtsring.json.ServerResult;
import com.minerio.lrtsring.model.SongAlbumModel;
import com.minerio.lrtsring.tool.HttpUtil;
import com.minerio.lrtsring.tool.URLManager;
import com.minerio.lrtsring.tool.Util;

import org.apache.http.Header;

/**
 * 专辑列表，extra "type"为专辑类型；点击专辑进入详情
 */
public class SongAlbumListActivity extends BaseActivity {

    /**
     * Created in onCreate before the request goes out; both the item click and the reply read it.
     */
    private SongAlbumThreeListViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_album_list);
        initTitleBar("专辑");
        GridView gvSongAlbum = (GridView) findViewById(R.id.gvSongAlbum);
        adapter = new SongAlbumThreeListViewAdapter(this);
        gvSongAlbum.setAdapter(adapter);
        gvSongAlbum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Hands the tapped SongAlbumModel as a serializable extra under "data", the key
                // the detail page reads. Grid positions match adapter positions directly because
                // the grid has no header.
                startActivity(new Intent(getContext(), SongAlbumDetailActivity.class).putExtra("data", adapter.getItem(position)));
            }
        });
        // A missing extra falls back to type 0.
        getData(getIntent().getIntExtra("type", 0));
    }

    private void getData(int type) {
        // Only one fixed page is requested; this screen has no paging or refresh.
        HttpUtil.post(getContext(), URLManager.getInstance().getSongAlbumListUrl(),
                URLManager.getInstance().getSongAlbumListParams(type, "30", "0"), new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        Util.showToast(getContext(), "请求失败");
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        BasicList<SongAlbumModel> result = new BasicList<>();
                        result.fromJson(responseString, SongAlbumModel.class);
                        if (ServerResult.isRequestSuccess(result.getCode())) {
                            // setData replaces the list and notifies the grid, so a second reply
                            // would redraw rather than append.
                            adapter.setData(result.getData());
                        } else {
                            // Request failure and a non-success code show the same toast and leave
                            // the grid empty.
                            Util.showToast(getContext(), "请求失败");
                        }
                    }
                });
    }
}

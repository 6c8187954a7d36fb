/*
 * Hosts the app's two main tabs, ring and mine, and ties them to two background services. onCreate
 * only starts and binds MyMusicService and CheckUpdateService. Once the music service connects,
 * init builds the tab bar and the fragment map, shows the ring tab, and starts a VIP lookup.
 * showFragment and onClick then switch tabs by hiding and showing fragments kept under their class
 * names, with the static currentTag marking the visible one. The VIP lookup reads the saved user
 * id, asks the server, and writes a "vip" flag back into the same preferences file.
 */
package com.minerio.lrtsring.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.minerio.lrtsring.R;
import com.minerio.lrtsring.base.BaseActivity;
import com.minerio.lrtsring.base.BaseFragment;
import com.minerio.lrtsring.fragment.MineFragment;
import com.minerio.lrtsring.fragment.RingFragment;
import com.minerio.lrtsring.interfaces.NotificationActionListener;
import com.minerio.lrtsring.model.ResultModel;
import com.minerio.lrtsring.service.CheckUpdateService;
import com.minerio.lrtsring.service.MyMusicService;
import com.minerio.lrtsring.tool.AppManager;
import com.minerio.lrtsring.tool.ClickUtil;
import com.minerio.lrtsring.tool.HttpUtil;
import com.minerio.lrtsring.tool.URLManager;
import com.minerio.lrtsring.tool.ValueUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.Header;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Key in fragments of the fragment now on screen. It is static, so every MainActivity instance
     * shares it and it outlives any single one. showFragment reads it to pause the outgoing
     * fragment before overwriting it.
     */
    public static String currentTag = null;

    /**
     * Maps a fragment class name to its only instance. It is filled in init, so it stays null
     * until the music service has connected.
     */
    private Map<String, BaseFragment> fragments;

    /**
     * Set when MyMusicService binds and cleared on disconnect, so getMyMusicService returns null
     * before binding completes or after the service drops.
     */
    public MyMusicService myMusicService;

    private Context context = this;
    private ServiceConnection sc = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast requires MyMusicService's onBind to return its MyBinder; the service is
            // also handed to AppManager so other screens can reach it.
            myMusicService = ((MyMusicService.MyBinder) service).getService();
            AppManager.getAppManager().setMusicService(myMusicService);
            myMusicService.setNotificationActionListener(new NotificationActionListener() {
                @Override
                public void onMusicPlay() {

                }

                @Override
                public void onMusicPause() {

                }

                @Override
                public void onMusicNext() {

                }

                @Override
                public void onExit() {
                    // Only the exit action from the notification has an effect; it delegates
                    // shutdown to AppManager.
                    AppManager.getAppManager().exit(false);
                }

                @Override
                public void onMusicCompletion() {

                }
            });
            // init runs here and not in onCreate, so views, fragments and the update receiver
            // exist only once the music service is bound.
            init();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Nulling the field also makes onDestroy skip unbindService for this connection after
            // a disconnect.
            myMusicService = null;
        }
    };

    /**
     * 订购、退订、登录后收到"updateUser"，重新查询是否购买包月
     */
    private BroadcastReceiver updateUserReceiver;

    private TextView tvRing;
    private TextView tvMine;
    private ImageView ivSearch;

    private CheckUpdateService updateService;
    /**
     * On bind, the update service is handed this activity so it can act on it; the field is never
     * cleared on disconnect.
     */
    private ServiceConnection updateConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            updateService = ((CheckUpdateService.MyBinder) service).getService();
            updateService.setActivity(MainActivity.this);

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bindServiceConnection();
    }

    @Override
    protected void onResume() {
        if (myMusicService != null && myMusicService.getMediaPlayer() != null
                && myMusicService.getMediaPlayer().isPlaying()) {
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Each release is guarded by whether that setup step actually happened; the receiver
        // exists only if init ran, that is, after the music service connected.
        if (myMusicService != null) unbindService(sc);
        if (updateService != null) unbindService(updateConn);
        if (updateUserReceiver != null) unregisterReceiver(updateUserReceiver);
        super.onDestroy();
    }

    /**
     * Builds the UI state once the music service is available. Order matters: fragments must be in
     * the map and currentTag set before showFragment, which looks both up.
     */
    public void init() {
        queryUserVip();
        updateUserReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                queryUserVip();
            }
        };
        registerReceiver(updateUserReceiver, new IntentFilter("updateUser"));

        tvRing = (TextView) findViewById(R.id.tvRing);
        tvMine = (TextView) findViewById(R.id.tvMine);
        ivSearch = (ImageView) findViewById(R.id.ivSearch);
        tvRing.setOnClickListener(this);
        tvMine.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        fragments = new HashMap<>();
        fragments.put(RingFragment.class.getName(), new RingFragment());
        fragments.put(MineFragment.class.getName(), new MineFragment());
        if (fragments.size() > 0) {
            // On this first call currentTag already equals the shown tag, so showFragment pauses
            // the ring fragment itself before adding it.
            currentTag = RingFragment.class.getName();
            tvRing.setSelected(true);
            showFragment(currentTag, null);
        }
    }

    /**
     * Switches the visible tab. It pauses the old fragment by calling onPause directly, records
     * the new tag, and passes dataObject on. It then resumes the fragment if it is already
     * attached, or adds it to flContainer, and hides every other fragment in one transaction.
     * Example: going from ring to mine the first time pauses RingFragment, adds MineFragment,
     * hides RingFragment and shows MineFragment. Both tag and currentTag must be keys of
     * fragments.
     */
    public void showFragment(String tag, Object dataObject) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        fragments.get(currentTag).onPause();
        currentTag = tag;
        BaseFragment fragmentBeShow = fragments.get(tag);
        fragmentBeShow.setDataObject(dataObject);
        // A fragment that is already added is only shown and resumed by hand, since adding it
        // again would fail.
        if (fragmentBeShow.isAdded()) fragmentBeShow.onResume();
        else ft.add(R.id.flContainer, fragmentBeShow, tag);

        Iterator<Map.Entry<String, BaseFragment>> fragmentIterator = fragments.entrySet().iterator();
        while (fragmentIterator.hasNext()) {

            Map.Entry<String, BaseFragment> entry = fragmentIterator.next();
            BaseFragment fragment = entry.getValue();
            String tagTemp = entry.getKey();
            if (!tagTemp.equals(tag)) {
                ft.hide(fragment);
            } else {
                ft.show(fragment);
            }
        }
        // commit is asynchronous; the fragment changes apply on a later main-thread pass.
        ft.commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvRing:
                // ClickUtil.isDoubleClick guards against repeated taps; a tap it flags is ignored,
                // so the tab state and fragment do not change.
                if (!ClickUtil.isDoubleClick(1)) {
                    if (!tvRing.isSelected()) tvRing.setSelected(true);
                    if (tvMine.isSelected()) tvMine.setSelected(false);
                    // The search icon is visible only on the ring tab and is hidden on the mine
                    // tab.
                    ivSearch.setVisibility(View.VISIBLE);
                    showFragment(RingFragment.class.getName(), null);
                }
                break;
            case R.id.tvMine:
                if (!ClickUtil.isDoubleClick(1)) {
                    if (!tvMine.isSelected()) tvMine.setSelected(true);
                    if (tvRing.isSelected()) tvRing.setSelected(false);
                    ivSearch.setVisibility(View.GONE);
                    showFragment(MineFragment.class.getName(), null);
                }
                break;
            case R.id.ivSearch:
                startActivity(new Intent(getContext(), SearchRingActivity.class));
                break;
        }
    }

    private void bindServiceConnection() {
        Intent intent = new Intent(context, MyMusicService.class);
        // Starting before binding keeps each service running after this activity unbinds in
        // onDestroy, because a started service lives until it is stopped.
        startService(intent);//首次开启service
        bindService(intent, sc, Context.BIND_AUTO_CREATE);
        Intent intentUpdate = new Intent(context, CheckUpdateService.class);
        startService(intentUpdate);
        bindService(intentUpdate, updateConn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Reads the stored user_id; when ValueUtil.StringEmpty reports it empty, for example before
     * login, no request is made and the stored vip flag is left as it was.
     */
    private void queryUserVip() {
        //获取用户信息查询是否购买包月
        SharedPreferences user = getContext().getSharedPreferences("com.minerio.ring.user", Context.MODE_PRIVATE);
        String userId = user.getString("user_id", "");
        if (!ValueUtil.StringEmpty(userId)) {
            queryVip(userId);
        }
    }

    public MyMusicService getMyMusicService() {
        return myMusicService;
    }

    /*
    * 请求VIP服务
    * */

    private void queryVip(String phone) {
        // The stored user id is sent as the phone parameter; the result only updates the vip flag
        // in the user preferences.
        String url = URLManager.getInstance().getHost() + "/requestApi/v131/wrdd/checkVip";
        RequestParams params = new RequestParams();
        params.put("phone", phone);

        HttpUtil.get(this, url, params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                System.out.println("请求数据成功 " + response);
                // An empty body leaves the stored vip flag untouched.
                if (response == null || TextUtils.isEmpty(response)) return;
                Gson gson = new Gson();
                ResultModel result = gson.fromJson(response, ResultModel.class);
                // The result code must parse as an integer. Example: a code of "2" sets vip to
                // true, while "0" or "-1" sets it to false.
                int price = Integer.parseInt(result.getCode());
                //获取用户信息存入SharedPreferences
                SharedPreferences userSP = getContext().getSharedPreferences("com.minerio.ring.user", Context.MODE_PRIVATE);
                SharedPreferences.Editor userEditor = userSP.edit();
                if (price > 0) {
                    //更新vip标识
                    userEditor.putBoolean("vip", true);
                    Log.i(TAG, "onSuccess: 懒人听书请求成功");
                } else {
                    userEditor.putBoolean("vip", false);
                    Log.i(TAG, "onFail: 懒人听书请求失败");
                }
                // commit writes synchronously, so the flag is on disk before this callback
                // returns.
                userEditor.commit();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                // A network or HTTP failure is only logged; the earlier vip value stays in place.
                Log.i(TAG, "onFailure: 请求失败");
            }
        });
    }
}

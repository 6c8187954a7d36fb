package com.minerio.lrtsring.activity;

import static com.minerio.lrtsring.StartApp.launch;
import static com.minerio.lrtsring.StartApp.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;

import com.minerio.lrtsring.R;
import com.minerio.lrtsring.StartApp;
import com.minerio.lrtsring.fragment.RingFragment;
import com.minerio.lrtsring.tool.AppManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.RingApiServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static RingApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StartApp.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void startBindsBothServicesAndShowsTheRingTab() {
        MainActivity activity = launch().get();

        assertSame(StartApp.musicService, activity.getMyMusicService());
        assertSame(StartApp.musicService, AppManager.getAppManager().getMusicService());
        Fragment ring = activity.getSupportFragmentManager().findFragmentByTag(RingFragment.class.getName());
        assertTrue(ring.isVisible());
        assertTrue(activity.findViewById(R.id.tvRing).isSelected());
    }

    @Test
    public void vipCheckAtStartStoresWhatTheServerSays() throws Exception {
        SharedPreferences user = RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.minerio.ring.user", Context.MODE_PRIVATE);
        user.edit().putString("user_id", "13800000003").commit();

        launch();
        waitFor("the VIP check", () -> user.contains("vip"));
        assertFalse(user.getBoolean("vip", true));

        server.setPaid("13800000003", 1000);
        launch();
        waitFor("the VIP check", () -> user.getBoolean("vip", false));
    }
}

/*
 * Checks MainActivity when it is started as a launcher would start it. The tests cover binding
 * both services and releasing them on destroy, storing the server's VIP answer in the user
 * preferences, and switching the bottom tabs between the ring and mine fragments. Each test calls
 * StartApp.launch, which supplies the service binders, so identity checks against
 * StartApp.musicService are meaningful.
 */
package com.minerio.lrtsring.activity;

import static com.minerio.lrtsring.StartApp.launch;
import static com.minerio.lrtsring.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.view.View;

import com.minerio.lrtsring.AppHarness;
import com.minerio.lrtsring.R;
import com.minerio.lrtsring.StartApp;
import com.minerio.lrtsring.fragment.MineFragment;
import com.minerio.lrtsring.fragment.RingFragment;
import com.minerio.lrtsring.tool.AppManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class MainActivityTest extends AppHarness {

    @Test
    public void startBindsBothServicesAndShowsTheRingTab() {
        ActivityController<MainActivity> controller = launch();
        MainActivity activity = controller.get();

        // The activity and AppManager must both hold the exact instance whose binder StartApp
        // handed to bindService.
        assertSame(StartApp.musicService, activity.getMyMusicService());
        assertSame(StartApp.musicService, AppManager.getAppManager().getMusicService());
        Fragment ring = activity.getSupportFragmentManager().findFragmentByTag(RingFragment.class.getName());
        assertTrue(ring.isVisible());
        assertTrue(activity.findViewById(R.id.tvRing).isSelected());

        // After destroy, no service connection may remain bound.
        controller.destroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void vipCheckAtStartStoresWhatTheServerSays() throws Exception {
        SharedPreferences user = RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.minerio.ring.user", Context.MODE_PRIVATE);
        // Only a user id is stored, and launch is expected to run the VIP check for it.
        user.edit().putString("user_id", "13800000003").commit();

        launch();
        // The test waits for the key to exist first. The default of true then makes the false
        // check prove that an unpaid user stores false.
        waitFor("the VIP check", () -> user.contains("vip"));
        assertFalse(user.getBoolean("vip", true));

        // After the account is marked paid, a second launch must overwrite vip with true. The wait
        // is the assertion, because it times out otherwise.
        server.setPaid("13800000003", 1000);
        launch();
        waitFor("the VIP check", () -> user.getBoolean("vip", false));
    }

    @Test
    public void bottomTabsSwitchBetweenRingAndMine() throws Exception {
        MainActivity activity = launch().get();
        Fragment ring = activity.getSupportFragmentManager().findFragmentByTag(RingFragment.class.getName());
        View ivSearch = activity.findViewById(R.id.ivSearch);

        tapAfterASecond(activity.findViewById(R.id.tvMine));
        Fragment mine = activity.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName());
        assertTrue(mine.isVisible());
        assertFalse(ring.isVisible());
        // The search icon belongs to the ring tab. It goes GONE on the mine tab and comes back in
        // the next step.
        assertEquals(View.GONE, ivSearch.getVisibility());
        assertFalse(activity.findViewById(R.id.tvRing).isSelected());

        tapAfterASecond(activity.findViewById(R.id.tvRing));
        assertTrue(ring.isVisible());
        assertFalse(mine.isVisible());
        assertEquals(View.VISIBLE, ivSearch.getVisibility());

        // A plain tap is enough here, because the search icon is not one of the throttled tabs.
        tap(ivSearch);
        started(activity, SearchRingActivity.class);
    }
}

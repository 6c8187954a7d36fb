/*
 * Checks the Mine tab in both login states by seeding the app's shared preferences before launch
 * and reading the tab's views. Logged out, the header and both settings entries start the login
 * and setting screens. The VIP text opens the tips dialog with vipType 0, and the four replace
 * rows start the ring list with type 2 or 0. Logged in as a member, the saved phone and member
 * text show, the tips dialog gets vipType 8 and the header starts nothing.
 */
package com.minerio.lrtsring.fragment;

import static com.minerio.lrtsring.StartApp.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.minerio.lrtsring.AppHarness;
import com.minerio.lrtsring.R;
import com.minerio.lrtsring.activity.LoginActivity;
import com.minerio.lrtsring.activity.MainActivity;
import com.minerio.lrtsring.activity.RingListActivity;
import com.minerio.lrtsring.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MineFragmentTest extends AppHarness {

    /**
     * Switches tabs with tapAfterASecond and finds the fragment by its class-name tag in the
     * support fragment manager.
     */
    private static View mineTab(MainActivity activity) throws Exception {
        tapAfterASecond(activity.findViewById(R.id.tvMine));
        return activity.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName()).getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The tips dialog is a framework DialogFragment, so it is found through getFragmentManager
     * rather than the support manager used for the tab.
     */
    private static int vipTypeOfTheTipsDialog(MainActivity activity) {
        VipTipsDialogFragment tips = (VipTipsDialogFragment) activity.getFragmentManager()
                .findFragmentByTag(VipTipsDialogFragment.class.getName());
        // Dismissing before reading the argument keeps this dialog from still being shown when the
        // next tap opens a new one.
        tips.dismiss();
        return tips.getArguments().getInt("vipType");
    }

    @Test
    public void loggedOutMineTabAndItsEntries() throws Exception {
        MainActivity activity = launch().get();
        View mine = mineTab(activity);
        assertEquals("未登录", text(mine, R.id.tvMineName));
        assertEquals("开通会员", text(mine, R.id.tvMineVip));

        tap(mine.findViewById(R.id.llMineHead));
        // The header of a logged-out user leads to the login screen.
        started(activity, LoginActivity.class);
        tap(mine.findViewById(R.id.ivMineSetting));
        started(activity, SettingActivity.class);
        tap(mine.findViewById(R.id.llMineSetting));
        started(activity, SettingActivity.class);

        tap(mine.findViewById(R.id.tvMineVip));
        assertEquals(0, vipTypeOfTheTipsDialog(activity));

        tap(mine.findViewById(R.id.llCRBTReplace));
        // The caller-ring row asks for type 2, while the loop below checks that the phone, alarm
        // and SMS rows each ask for type 0.
        assertEquals(2, started(activity, RingListActivity.class).getIntExtra("type", -1));
        for (int row : new int[]{R.id.llMinePhoneReplace, R.id.llMineAlarmReplace, R.id.llSmsRingReplace}) {
            tap(mine.findViewById(row));
            assertEquals(0, started(activity, RingListActivity.class).getIntExtra("type", -1));
        }
    }

    @Test
    public void loggedInMemberSeesPhoneAndMemberTips() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so both login flags are stored before launch reads them.
        app.getSharedPreferences("com.minerio.ring.setting", 0).edit().putBoolean("is_login", true).commit();
        app.getSharedPreferences("com.minerio.ring.user", 0).edit()
                .putString("user_phone", "13900000001").putBoolean("vip", true).commit();
        MainActivity activity = launch().get();
        View mine = mineTab(activity);
        assertEquals("13900000001", text(mine, R.id.tvMineName));
        assertEquals("草莓会员", text(mine, R.id.tvMineVip));

        tap(mine.findViewById(R.id.tvMineVip));
        // A member's tips dialog gets vipType 8, where the logged-out one got 0.
        assertEquals(8, vipTypeOfTheTipsDialog(activity));
        tap(mine.findViewById(R.id.llMineHead));
        // A logged-in header tap starts no activity, so the next started activity is null.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

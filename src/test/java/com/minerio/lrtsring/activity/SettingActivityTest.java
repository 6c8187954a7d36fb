/*
 * Exercises the settings screen in two states. Logged out, it checks the cache size and clearing
 * it, feedback being refused, the service phone dialog and the back button. Logged in, it checks
 * that feedback opens and that sign-out works. The sign-out test registers a receiver for the
 * "signOut" broadcast, which records whether both preference files were already empty when the
 * broadcast arrived.
 */
package com.minerio.lrtsring.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.minerio.lrtsring.AppHarness;
import com.minerio.lrtsring.R;
import com.minerio.lrtsring.StartApp;
import com.minerio.lrtsring.tool.Constants;
import com.minerio.lrtsring.tool.DownloadUtil;
import com.minerio.lrtsring.tool.ImageLoaderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class SettingActivityTest extends AppHarness {

    private static SettingActivity open() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        StartApp.idle();
        return settings;
    }

    /**
     * Creates the parent directories and sets the file length, which gives a file of exactly size
     * bytes without writing any content.
     */
    private static void write(String path, long size) throws Exception {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
    }

    @Test
    public void loggedOutSettingsCacheFeedbackPhoneAndBack() throws Exception {
        // The three files add up to 1,572,865 bytes, which is 1.5 MiB plus one byte, and the
        // screen must show that as "1.5 M".
        write(Constants.ringCachePath + "a.mp3", 1024 * 1024);
        write(Constants.ringUpdatePath + "b.mp3", 512 * 1024);
        write(DownloadUtil.getDownloadDir() + "c.mp3", 1);
        // Creates the image loader first, so that its memory cache exists before the test bitmap
        // is put in.
        ImageLoaderUtil.getInstance(RuntimeEnvironment.getApplication());
        ImageLoader.getInstance().getMemoryCache().put("cover", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        SettingActivity settings = open();
        TextView cache = settings.findViewById(R.id.tvCache);
        assertEquals("1.5 M", cache.getText().toString());
        // Logged out means no is_login flag is set, so the sign-out button is hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.btnSettingSignOut).getVisibility());

        tap(settings.findViewById(R.id.llClearCache));
        // Clearing must delete the three directories themselves, not only their files, and must
        // also empty the image memory cache.
        assertEquals("0 M", cache.getText().toString());
        assertFalse(new File(Constants.ringCachePath).exists());
        assertFalse(new File(Constants.ringUpdatePath).exists());
        assertFalse(new File(DownloadUtil.getDownloadDir()).exists());
        assertNull(ImageLoader.getInstance().getMemoryCache().get("cover"));

        tap(settings.findViewById(R.id.llFeedback));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // Logged out, feedback shows a toast and starts no screen.
        assertNull(shadowOf(settings).getNextStartedActivity());

        tap(settings.findViewById(R.id.llServiceTelephone));
        // The phone row only opens a dialog. Confirming it starts a dial intent, which puts the
        // number in the dialer and does not place a call.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        Intent dial = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:020-55501234", dial.getDataString());

        tap(settings.findViewById(R.id.llTitleLeft));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void signOutClearsBothFilesBeforeTellingOthers() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences setting = app.getSharedPreferences("com.minerio.ring.setting", 0);
        SharedPreferences user = app.getSharedPreferences("com.minerio.ring.user", 0);
        // is_login in the setting file makes the screen count as logged in. The user file holds
        // the id and the vip flag.
        setting.edit().putBoolean("is_login", true).commit();
        user.edit().putString("user_id", "13900000002").putBoolean("vip", true).commit();
        List<Boolean> clearedWhenTold = new ArrayList<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Records, at the moment the broadcast arrives, whether both files have no keys
                // left.
                clearedWhenTold.add(setting.getAll().isEmpty() && user.getAll().isEmpty());
            }
        }, new IntentFilter("signOut"));
        SettingActivity settings = open();
        assertTrue(settings.isLogin());

        tap(settings.findViewById(R.id.llFeedback));
        started(settings, FeedbackActivity.class);

        tap(settings.findViewById(R.id.btnSettingSignOut));
        // Exactly one broadcast arrived, and both files were already empty when it did.
        assertEquals(List.of(true), clearedWhenTold);
        assertFalse(settings.isLogin());
        // After sign-out, the login screen is started and the settings screen finishes.
        started(settings, LoginActivity.class);
        assertTrue(settings.isFinishing());
    }
}

/*
 * Checks the update check the app runs at launch, against the version the test server announces. A
 * higher version code (2, "1.1") must fill the four update settings and show a dialog whose
 * positive button opens the download URL with ACTION_VIEW. Version code 1 with "1.0" must show no
 * dialog and write nothing to the settings.
 */
package com.minerio.lrtsring.service;

import static com.minerio.lrtsring.StartApp.launch;
import static com.minerio.lrtsring.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;

import com.minerio.lrtsring.AppHarness;
import com.minerio.lrtsring.StartApp;
import com.minerio.lrtsring.activity.MainActivity;
import com.minerio.lrtsring.entity.PreferenceSettingEntity;
import com.minerio.lrtsring.tool.DownloadUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class CheckUpdateServiceTest extends AppHarness {

    @Test
    public void aNewerVersionIsStoredAndOffered() throws Exception {
        server.setVersion(2, "1.1");
        MainActivity activity = launch().get();
        // The dialog only shows up after launch returns, so the settings are read once it exists.
        waitFor("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);

        SharedPreferences setting = activity.getSharedPreferences("com.minerio.ring.setting", 0);
        // The server answers with an absolute URL: its own base joined to this path.
        String url = server.url() + "/download/lrtsring.apk";
        assertEquals(2, setting.getInt(PreferenceSettingEntity.UPDATE_VERSION_CODE, 0));
        assertEquals("1.1", setting.getString(PreferenceSettingEntity.UPDATE_VERSION_NAME, ""));
        assertEquals(url, setting.getString(PreferenceSettingEntity.UPDATE_DOWNLOAD_URL, ""));
        assertEquals(DownloadUtil.getDownloadDir(), setting.getString(PreferenceSettingEntity.UPDATE_FILE_PATH, ""));

        // The positive button has to start a view intent on the same URL that was saved in the
        // settings.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(url, download.getDataString());
    }

    @Test
    public void theSameVersionOffersNothing() throws Exception {
        server.setVersion(1, "1.0");
        MainActivity activity = launch().get();
        // With no dialog to wait for, this loop lets the check run for about a second (50 rounds
        // of idle plus 20 ms) before the test asserts there is none. A dialog shown later than
        // that would go unnoticed.
        for (int i = 0; i < 50; i++) {
            StartApp.idle();
            Thread.sleep(20);
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The settings file must be empty, not just missing the version keys.
        assertTrue(activity.getSharedPreferences("com.minerio.ring.setting", 0).getAll().isEmpty());
    }
}

/*
 * Drives the music service through Robolectric. Tapping the first ring row must start the
 * service's MediaPlayer on that ring's URL and post notification 1. The first action of that
 * notification toggles pause and play, with its title switching between 暂停 and 播放. The second
 * action finishes the activity, stops the service and removes the notification. A ring that plays
 * to its end also removes it. Each ring URL is registered with ShadowMediaPlayer before it plays,
 * so the shadow player has a duration for that source.
 */
package com.minerio.lrtsring.service;

import static com.minerio.lrtsring.StartApp.launch;
import static com.minerio.lrtsring.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.widget.ListView;

import com.minerio.lrtsring.AppHarness;
import com.minerio.lrtsring.StartApp;
import com.minerio.lrtsring.activity.MainActivity;
import com.minerio.lrtsring.fragment.HottestFragment;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class MyMusicServiceTest extends AppHarness {

    /**
     * Returns notification id 1 from the shadow manager, or null once it has been cancelled.
     */
    private static Notification notification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(1);
    }

    /** The system starts the service with the intent of the notification's action. */
    private static void press(Notification.Action action) {
        // Robolectric does not fire the action's PendingIntent, so its saved intent is passed
        // straight to onStartCommand. The main looper is then idled so the service's work finishes
        // before the test asserts.
        MyMusicService service = StartApp.musicService;
        service.onStartCommand(shadowOf(action.actionIntent).getSavedIntent(), 0, 1);
        StartApp.idle();
    }

    @Test
    public void aRowTapPlaysAndTheNotificationPausesAndExits() throws Exception {
        String url = server.url() + "/media/ring1.mp3";
        // MediaInfo(30000, 0) gives a 30 s duration with no preparation delay, long enough that
        // the ring is still playing when the test asserts.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(30000, 0));
        MainActivity activity = launch().get();
        HottestFragment hottest = ringTabPage(activity, 0);
        waitFor("the first page", () -> hottest.getAdapter().getCount() > 0);
        ListView list = hottest.getListView().getRefreshableView();
        // Header rows come before the data, so the first ring sits at index getHeaderViewsCount().
        // The same number is used as child index and position, which holds while the list is at
        // its top.
        int row = list.getHeaderViewsCount();

        list.performItemClick(list.getChildAt(row), row, row);
        StartApp.idle();
        MyMusicService service = StartApp.musicService;
        assertTrue(service.getMediaPlayer().isPlaying());
        assertEquals(DataSource.toDataSource(url), shadowOf(service.getMediaPlayer()).getDataSource());
        assertEquals("暂停", notification().actions[0].title.toString());

        press(notification().actions[0]);
        assertFalse(service.getMediaPlayer().isPlaying());
        assertEquals("播放", notification().actions[0].title.toString());
        press(notification().actions[0]);
        assertTrue(service.getMediaPlayer().isPlaying());

        // The second action is the exit action.
        press(notification().actions[1]);
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNull(notification());
    }

    @Test
    public void theEndOfTheRingTakesTheNotificationAway() throws Exception {
        String url = server.url() + "/media/ring2.mp3";
        // A 3 s duration, so the 4 s looper advance below runs past the end of the ring.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        launch();
        // Starts playback through the service directly, skipping the list.
        StartApp.musicService.play(url);
        StartApp.idle();
        assertTrue(StartApp.musicService.getMediaPlayer().isPlaying());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(StartApp.musicService.getMediaPlayer().isPlaying());
        assertNull(notification());
    }
}

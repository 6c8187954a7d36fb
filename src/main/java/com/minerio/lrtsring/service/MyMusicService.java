/*
 * Plays one ring at a time from a URL with a single MediaPlayer and mirrors its state in a
 * notification. play() resets the player and prepares it asynchronously; onPrepared starts
 * playback, posts the notification and calls the listener. Notification buttons send
 * PendingIntents back to onStartCommand, which pauses, resumes or exits and refreshes the
 * notification. Bound clients get the service through MyBinder and register a
 * NotificationActionListener.
 */
package com.minerio.lrtsring.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import com.minerio.lrtsring.R;
import com.minerio.lrtsring.interfaces.NotificationActionListener;
import com.minerio.lrtsring.tool.MyLog;

import java.io.IOException;

/**
 * 播放铃声的服务。播放时在通知栏显示暂停/播放和退出按钮，按钮的Intent回到本服务
 */
public class MyMusicService extends Service {

    /**
     * These actions ride on the notification buttons' Intents; onStartCommand ignores any other
     * action.
     */
    private static final String ACTION_PLAY = "com.minerio.lrtsring.music.PLAY";
    private static final String ACTION_PAUSE = "com.minerio.lrtsring.music.PAUSE";
    private static final String ACTION_EXIT = "com.minerio.lrtsring.music.EXIT";

    /**
     * One fixed id, so each showNotification replaces the previous notification and cancel removes
     * it.
     */
    private static final int NOTIFICATION_ID = 1;

    /**
     * Created with the service and released in onDestroy; it must not be used after that.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private NotificationActionListener notificationActionListener;
    private MyBinder binder = new MyBinder();

    public class MyBinder extends Binder {
        public MyMusicService getService() {
            return MyMusicService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // prepareAsync returns at once, so starting playback, the notification and the listener
        // call all wait for this callback.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                showNotification();
                if (notificationActionListener != null) notificationActionListener.onMusicPlay();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Completion only removes the notification; the player keeps its finished source
                // until the next play call resets it.
                cancelNotification();
                if (notificationActionListener != null) notificationActionListener.onMusicCompletion();
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * 通知栏按钮
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is treated as no action and changes nothing.
        String action = intent == null ? null : intent.getAction();
        if (ACTION_PAUSE.equals(action)) {
            mediaPlayer.pause();
            showNotification();
            if (notificationActionListener != null) notificationActionListener.onMusicPause();
        } else if (ACTION_PLAY.equals(action)) {
            mediaPlayer.start();
            showNotification();
            if (notificationActionListener != null) notificationActionListener.onMusicPlay();
        } else if (ACTION_EXIT.equals(action)) {
            // Exit only drops the notification and informs the listener; the player is not paused
            // here.
            cancelNotification();
            if (notificationActionListener != null) notificationActionListener.onExit();
        }
        // The service is not recreated to redeliver these commands after the system kills it.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        cancelNotification();
        mediaPlayer.release();
        super.onDestroy();
    }

    /**
     * 播放铃声
     */
    public void play(String url) {
        try {
            // reset returns the reused player to idle, which setDataSource needs after an earlier
            // ring.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // A bad source is only logged; no listener call follows.
            MyLog.i("MyMusicService", "播放失败 " + url);
        }
    }

    private void showNotification() {
        // The current state picks the button: playing shows pause, paused shows play, and only a
        // playing notification is ongoing, so a paused one can be swiped away.
        boolean playing = mediaPlayer.isPlaying();
        Notification notification = new Notification.Builder(this)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getString(R.string.app_name))
                .setOngoing(playing)
                .addAction(0, playing ? "暂停" : "播放", getActionIntent(playing ? ACTION_PAUSE : ACTION_PLAY))
                .addAction(0, "退出", getActionIntent(ACTION_EXIT))
                .build();
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, notification);
    }

    private PendingIntent getActionIntent(String action) {
        // Request code 0 is shared, but Intents with different actions are not equal, so each
        // button keeps its own PendingIntent.
        return PendingIntent.getService(this, 0, new Intent(this, MyMusicService.class).setAction(action), 0);
    }

    private void cancelNotification() {
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void setNotificationActionListener(NotificationActionListener notificationActionListener) {
        this.notificationActionListener = notificationActionListener;
    }
}

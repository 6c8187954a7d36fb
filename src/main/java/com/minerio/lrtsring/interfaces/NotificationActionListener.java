/*
 * Receives playback events and notification button actions from MyMusicService, one method per
 * event.
 */
package com.minerio.lrtsring.interfaces;

/**
 * 音乐通知栏操作的回调
 */
public interface NotificationActionListener {

    void onMusicPlay();

    void onMusicPause();

    void onMusicNext();

    void onExit();

    void onMusicCompletion();
}

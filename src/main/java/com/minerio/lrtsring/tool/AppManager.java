/*
 * Tracks open activities and the music service so the whole app can be closed from one place.
 */
package com.minerio.lrtsring.tool;

import android.app.Activity;

import com.minerio.lrtsring.service.MyMusicService;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity栈和音乐服务的管理，用于退出应用
 */
public class AppManager {

    private static AppManager instance;

    private Stack<Activity> activityStack = new Stack<>();

    private MyMusicService musicService;

    /**
     * Created lazily on the first call, with no locking.
     */
    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public void setMusicService(MyMusicService musicService) {
        this.musicService = musicService;
    }

    public MyMusicService getMusicService() {
        return musicService;
    }

    /**
     * 退出应用：关闭所有Activity，停止音乐服务
     *
     * @param killProcess 是否同时结束进程
     */
    public void exit(boolean killProcess) {
        // Iterates over a copy, so the stack can change during the loop without breaking it.
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        activityStack.clear();
        if (musicService != null) {
            // The stored service is asked to stop itself; its reference is kept.
            musicService.stopSelf();
        }
        if (killProcess) {
            // Kills the current process right after the finish calls, so activity teardown may not
            // get to run.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}

package com.minerio.lrtsring;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.minerio.lrtsring.activity.MainActivity;
import com.minerio.lrtsring.service.CheckUpdateService;
import com.minerio.lrtsring.service.MyMusicService;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stub.RingApiServer;

/**
 * Starts the app with Robolectric as the host and the stubs/ server as the backend:
 * mvn -q test -Dtest=StartApp
 * It points lrtsring.server at the server on 127.0.0.1, does the host's part for the two services
 * (Robolectric creates no service on bindService), launches MainActivity as a launcher does, waits
 * for the first rows and prints what the first screen shows. The tests start the app the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static MyMusicService musicService;
    public static CheckUpdateService updateService;

    @Test
    public void start() throws Exception {
        RingApiServer server = startServer();
        try {
            MainActivity activity = launch().get();
            waitFor("the first rows", () -> firstList(activity.getWindow().getDecorView()) != null
                    && firstList(activity.getWindow().getDecorView()).getChildCount() > 2);
            System.out.println("lrtsring on " + server.url() + ", first screen:");
            print(activity.getWindow().getDecorView(), "");
        } finally {
            server.stop();
        }
    }

    /** The stubs/ server on a free port of 127.0.0.1, with lrtsring.server pointed at it. */
    public static RingApiServer startServer() throws Exception {
        RingApiServer server = RingApiServer.start(0);
        System.setProperty("lrtsring.server", server.url());
        return server;
    }

    /** Builds both services, hands their binders to bindService, then launches MainActivity. */
    public static ActivityController<MainActivity> launch() {
        Application app = RuntimeEnvironment.getApplication();
        musicService = Robolectric.buildService(MyMusicService.class).create().get();
        updateService = Robolectric.buildService(CheckUpdateService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, MyMusicService.class),
                new ComponentName(app, MyMusicService.class), musicService.onBind(null));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, CheckUpdateService.class),
                new ComponentName(app, CheckUpdateService.class), updateService.onBind(null));
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, MainActivity.class);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        idle();
        return controller;
    }

    /** Runs the main looper (where the HTTP answers arrive) until done, for at most 15 s. */
    public static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 750; i++) {
            idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Runs what is due on the main looper, frames included. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static AbsListView firstList(View view) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof AbsListView) return (AbsListView) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            AbsListView list = firstList(((ViewGroup) view).getChildAt(i));
            if (list != null) return list;
        }
        return null;
    }

    /** Texts of the views on screen; each row of a list on one line. */
    private static void print(View view, String prefix) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(prefix + ((TextView) view).getText());
        } else if (view.getParent() instanceof AbsListView) {
            StringBuilder row = new StringBuilder();
            rowText(view, row);
            System.out.println(prefix + "  | " + row.toString().trim());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), prefix);
            }
        }
    }

    private static void rowText(View view, StringBuilder row) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) row.append(((TextView) view).getText()).append("  ");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) rowText(((ViewGroup) view).getChildAt(i), row);
        }
    }
}

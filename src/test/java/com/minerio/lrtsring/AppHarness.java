package com.minerio.lrtsring;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.minerio.lrtsring.activity.MainActivity;
import com.minerio.lrtsring.fragment.RingFragment;
import com.minerio.lrtsring.view.CustomViewPager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.RingApiServer;

/**
 * Base of the app's tests: the stubs/ server for each test class, and taps as a user makes them on
 * the app started the way StartApp starts it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {

    protected static RingApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StartApp.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A tap on a view whose handler drops taps less than a second apart (ClickUtil). */
    protected static void tapAfterASecond(View view) throws InterruptedException {
        Thread.sleep(1100);
        tap(view);
    }

    protected static void tap(View view) {
        view.performClick();
        StartApp.idle();
    }

    /** The intent the activity started last, checked against the expected screen. */
    protected static Intent started(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return intent;
    }

    /** Opens the screen the activity started last, as the system would. */
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        T next = Robolectric.buildActivity(expected, started(from, expected)).setup().get();
        StartApp.idle();
        return next;
    }

    /** Page index of the ring tab's pager, brought on screen. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T ringTabPage(MainActivity activity, int index) {
        RingFragment ring = (RingFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(RingFragment.class.getName());
        CustomViewPager pager = ring.getView().findViewById(R.id.vpHome);
        pager.setCurrentItem(index, false);
        StartApp.idle();
        return (T) ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }
}

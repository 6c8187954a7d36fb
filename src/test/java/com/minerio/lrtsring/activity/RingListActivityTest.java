/*
 * Opens RingListActivity with each value of the type extra. For each it checks the first page
 * title, whether the search entry shows, and the first ring the stub server returns for that type.
 */
package com.minerio.lrtsring.activity;

import static com.minerio.lrtsring.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.minerio.lrtsring.AppHarness;
import com.minerio.lrtsring.R;
import com.minerio.lrtsring.StartApp;
import com.minerio.lrtsring.fragment.RingListFragment1;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class RingListActivityTest extends AppHarness {

    /**
     * After setup the main looper is run once, so that the first request of the list can be sent.
     */
    private static RingListActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RingListActivity.class).putExtra("type", type);
        RingListActivity activity = Robolectric.buildActivity(RingListActivity.class, intent).setup().get();
        StartApp.idle();
        return activity;
    }

    private static void assertShows(RingListActivity activity, String title, int search, String firstRing)
            throws Exception {
        ViewPager pager = activity.findViewById(R.id.vpRingList);
        assertEquals(title, pager.getAdapter().getPageTitle(0));
        assertEquals(search, activity.findViewById(R.id.llInSearch).getVisibility());
        // The first fragment registered is taken to be the list page. Waiting on its adapter
        // covers the list loading in the background.
        RingListFragment1 list = (RingListFragment1) activity.getSupportFragmentManager().getFragments().get(0);
        waitFor("the rings", () -> list.getAdapter().getCount() > 0);
        assertEquals(firstRing, list.getAdapter().getItem(0).getName());
    }

    @Test
    public void typesPickTitleSearchEntryAndRingType() throws Exception {
        // Types 0 and 1 share the title and the first ring and differ only in the search entry.
        // Type 2 uses another title and another ring list.
        assertShows(open(0), "歌曲", View.VISIBLE, "轻舞旋律");
        assertShows(open(1), "歌曲", View.GONE, "轻舞旋律");
        RingListActivity crbt = open(2);
        assertShows(crbt, "彩铃歌曲", View.VISIBLE, "晨光夏夜");

        // The left title button closes the screen.
        tap(crbt.findViewById(R.id.llTitleLeft));
        assertTrue(crbt.isFinishing());
    }
}

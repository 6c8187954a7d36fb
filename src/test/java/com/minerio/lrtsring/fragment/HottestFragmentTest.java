/*
 * Exercises the hottest tab's paging. The first page brings twenty rings and a pull-up appends the
 * next four. A pull-up that brings nothing toasts and leaves the page counter and rows unchanged,
 * and a pull-down reloads page 0. A second test points the server property at an unreachable port
 * to get the request-failed toast, then restores the harness's server URL in finally so later
 * tests reach it again.
 */
package com.minerio.lrtsring.fragment;

import static com.minerio.lrtsring.StartApp.launch;
import static com.minerio.lrtsring.StartApp.waitFor;
import static org.junit.Assert.assertEquals;

import com.minerio.lrtsring.AppHarness;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HottestFragmentTest extends AppHarness {

    /** The hottest tab of the ring tab, once its first page has arrived. */
    private static HottestFragment hottest() throws Exception {
        // Page 0 of the ring tab's pager is the hottest tab, and its first page is awaited so
        // every test starts from twenty rows.
        HottestFragment hottest = ringTabPage(launch().get(), 0);
        waitFor("the first page", () -> hottest.getAdapter().getCount() > 0);
        return hottest;
    }

    /**
     * Reads the fragment's private pageNum field by reflection; renaming that field makes
     * getDeclaredField throw NoSuchFieldException.
     */
    private static int pageNum(HottestFragment fragment) throws Exception {
        Field field = HottestFragment.class.getDeclaredField("pageNum");
        field.setAccessible(true);
        return field.getInt(fragment);
    }

    @Test
    public void pagesLoadOnPullUpUntilAnEmptyPage() throws Exception {
        HottestFragment hottest = hottest();
        assertEquals(20, hottest.getAdapter().getCount());

        hottest.onPullUpToRefresh(hottest.getListView());
        // Page 1 adds four rows to the twenty of page 0, so the wait ends at 24.
        waitFor("page 1", () -> hottest.getAdapter().getCount() == 24);

        hottest.onPullUpToRefresh(hottest.getListView());
        waitFor("the empty page", () -> "没有数据了哦".equals(ShadowToast.getTextOfLatestToast()));
        // After the empty answer the counter is still 1 and the list still holds 24 rows, so an
        // empty page neither advances the counter nor clears rows.
        assertEquals(1, pageNum(hottest));
        assertEquals(24, hottest.getAdapter().getCount());

        hottest.onPullDownToRefresh(hottest.getListView());
        // A pull-down drops the appended page and shows page 0's twenty rows again.
        waitFor("page 0 again", () -> hottest.getAdapter().getCount() == 20);
    }

    @Test
    public void aServerThatIsDownToastsRequestFailed() throws Exception {
        HottestFragment hottest = hottest();
        // Pointing the server property at port 1 on the loopback address makes the refresh's
        // request fail.
        System.setProperty("lrtsring.server", "http://127.0.0.1:1");
        try {
            hottest.onPullDownToRefresh(hottest.getListView());
            waitFor("the failure", () -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("lrtsring.server", server.url());
        }
    }
}

/*
 * Walks the search screen reached from the main activity's search icon through four cases: an
 * empty query, a query with hits, a query with none, and the clear button. A second test checks
 * that the SEARCH_TYPE extra picks the hint. Results are checked both in the adapter and in the
 * rows laid out on screen, so a stale list left on screen would fail.
 */
package com.minerio.lrtsring.activity;

import static com.minerio.lrtsring.StartApp.launch;
import static com.minerio.lrtsring.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.minerio.lrtsring.AppHarness;
import com.minerio.lrtsring.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SearchRingActivityTest extends AppHarness {

    /** The ring rows the list shows on screen. */
    private static int rowsOnScreen(SearchRingActivity search) {
        // The search list wraps a ListView, and the rows are counted on that inner view.
        ListView list = search.getListView().getRefreshableView();
        int rows = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only children that hold a ring-name view are counted, so any other child of the list
            // is skipped.
            if (list.getChildAt(i).findViewById(R.id.tvRingName) != null) rows++;
        }
        return rows;
    }

    @Test
    public void searchListsMatchesAndToastsEmptyBoxOrNoMatch() throws Exception {
        MainActivity main = launch().get();
        tap(main.findViewById(R.id.ivSearch));
        SearchRingActivity search = follow(main, SearchRingActivity.class);
        EditText box = search.findViewById(R.id.etTitleSearch);
        View clear = search.findViewById(R.id.tvTitleClear);
        assertEquals(" 搜索铃声名、歌名", box.getHint().toString());

        tap(search.findViewById(R.id.tvTitleSearch));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // An empty query only toasts, and the progress bar must stay hidden.
        assertEquals(View.GONE, search.findViewById(R.id.pbLoading).getVisibility());

        box.setText("白鹭");
        // Text in the box is enough to show the clear button, with no search tapped yet.
        assertEquals(View.VISIBLE, clear.getVisibility());
        tap(search.findViewById(R.id.tvTitleSearch));
        waitFor("the hits", () -> search.getAdapter().getCount() > 0);
        // The stub server returns six hits for this query, and the first hit has this singer.
        assertEquals(6, search.getAdapter().getCount());
        assertEquals("白鹭", search.getAdapter().getItem(0).getSinger());
        assertTrue(rowsOnScreen(search) > 0);

        box.setText("没有这首歌");
        tap(search.findViewById(R.id.tvTitleSearch));
        waitFor("no hits", () -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        // After the no-hit toast, the six earlier rows must be gone from the screen, not just from
        // the toast's view.
        assertEquals(0, rowsOnScreen(search));

        tap(clear);
        assertEquals("", box.getText().toString());
        // Clearing hides the button as INVISIBLE, not GONE, so the title bar keeps its layout.
        assertEquals(View.INVISIBLE, clear.getVisibility());
    }

    @Test
    public void searchTypeOneAsksForColoringRings() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchRingActivity.class)
                .putExtra(SearchRingActivity.SEARCH_TYPE, 1);
        SearchRingActivity search = Robolectric.buildActivity(SearchRingActivity.class, intent).setup().get();
        // A SEARCH_TYPE of 1 swaps the hint text and changes nothing else that is checked here.
        assertEquals(" 搜索彩铃名、歌名", ((EditText) search.findViewById(R.id.etTitleSearch)).getHint().toString());
    }
}

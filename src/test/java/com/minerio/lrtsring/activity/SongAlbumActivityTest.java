/*
 * Drives the album screens end to end. It builds the album list for type 6 with Robolectric, waits
 * for the grid to fill from the harness's server, then taps the first album. It follows the
 * started intent into the detail screen and checks its title, ring count and first ring's name.
 */
package com.minerio.lrtsring.activity;

import static com.minerio.lrtsring.StartApp.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.minerio.lrtsring.AppHarness;
import com.minerio.lrtsring.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SongAlbumActivityTest extends AppHarness {

    @Test
    public void albumListByTypeOpensTheAlbumWithItsRings() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SongAlbumListActivity.class).putExtra("type", 6);
        SongAlbumListActivity list = Robolectric.buildActivity(SongAlbumListActivity.class, intent).setup().get();
        GridView grid = list.findViewById(R.id.gvSongAlbum);
        // The grid fills after a request answers, so its laid-out children are polled before
        // getCount reads the four albums.
        waitFor("the albums", () -> grid.getChildCount() > 0);
        assertEquals(4, grid.getCount());

        // performItemClick runs the grid's item listener for position 0 directly, as a tap on the
        // first cell would.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        SongAlbumDetailActivity detail = follow(list, SongAlbumDetailActivity.class);
        assertEquals("流行榜", ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
        // The title is already set when it is read, but the rings arrive later, so the adapter is
        // polled before its three rows are checked.
        waitFor("the album's rings", () -> detail.getAdapter().getCount() > 0);
        assertEquals(3, detail.getAdapter().getCount());
        assertEquals("彩虹雨巷", detail.getAdapter().getItem(0).getName());
    }
}

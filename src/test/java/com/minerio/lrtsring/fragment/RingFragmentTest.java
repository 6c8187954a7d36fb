/*
 * Covers the ring tab of the main screen. It checks the banner and search entry, the seven pager
 * titles and the ranking list's rank badge. On the billboard page it covers the rows, song-rank
 * grid, more link and back-to-top button, and on the recommend page its links, cells and playable
 * rows. Each test launches the app, picks a pager page with ringTabPage and polls until the
 * server's data is bound. It then taps views and checks the intent that was started or the state
 * that changed.
 */
package com.minerio.lrtsring.fragment;

import static com.minerio.lrtsring.StartApp.launch;
import static com.minerio.lrtsring.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.minerio.lrtsring.AppHarness;
import com.minerio.lrtsring.R;
import com.minerio.lrtsring.StartApp;
import com.minerio.lrtsring.activity.MainActivity;
import com.minerio.lrtsring.activity.RingListActivity;
import com.minerio.lrtsring.activity.SearchRingActivity;
import com.minerio.lrtsring.activity.SongAlbumDetailActivity;
import com.minerio.lrtsring.activity.SongAlbumListActivity;
import com.minerio.lrtsring.model.SongAlbumModel;
import com.minerio.lrtsring.view.BannerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class RingFragmentTest extends AppHarness {

    @Test
    public void bannerSearchBoxAndTheSevenTabs() throws Exception {
        MainActivity activity = launch().get();
        BannerView banner = activity.findViewById(R.id.bvHome);
        waitFor("the banner", () -> banner.getChildCount() > 0);
        // getChildCount only shows that a banner view is laid out; the adapter is what holds all
        // three banners.
        assertEquals(3, banner.getAdapter().getCount());

        tap(banner.getChildAt(0));
        // The first banner leads to the ring list with type 2.
        assertEquals(2, started(activity, RingListActivity.class).getIntExtra("type", -1));

        tap(activity.findViewById(R.id.llInSearch));
        started(activity, SearchRingActivity.class);

        ViewPager pager = activity.findViewById(R.id.vpHome);
        assertEquals(7, pager.getAdapter().getCount());
        String[] titles = {"最热", "最新", "彩铃", "DIY", "推荐", "排行", "榜单"};
        // Titles are compared in pager order, so moving a page changes which index each title must
        // sit at.
        for (int i = 0; i < titles.length; i++) assertEquals(titles[i], pager.getAdapter().getPageTitle(i));
    }

    @Test
    public void rankingListsRankingRingsWithTheirRank() throws Exception {
        RankingFragment ranking = ringTabPage(launch().get(), 5);
        waitFor("the ranking", () -> ranking.getAdapter().getCount() > 0);

        assertEquals(6, ranking.getAdapter().getCount());
        // getView is called on the adapter with no recycled view, so row 0 is built fresh without
        // being on screen; its rank text is the 1-based position, "1" for position 0.
        View row = ranking.getAdapter().getView(0, null, ranking.getListView().getRefreshableView());
        TextView rank = row.findViewById(R.id.tvRingRank);
        assertEquals(View.VISIBLE, rank.getVisibility());
        assertEquals("1", rank.getText().toString());
        assertEquals("归途月色", ((TextView) row.findViewById(R.id.tvRingName)).getText().toString());
    }

    @Test
    public void billboardRowsSongRankGridAndBackToTop() throws Exception {
        MainActivity activity = launch().get();
        View billboard = ((BillboardFragment) ringTabPage(activity, 6)).getView();
        ListView rows = billboard.findViewById(R.id.listViewBillboard);
        GridView grid = billboard.findViewById(R.id.gvSongRanking);
        // The billboard rows and the song-rank cells come from separate answers, so the wait holds
        // until there are four rows and three cells.
        waitFor("billboards and song ranks", () -> rows.getCount() == 4 && grid.getChildCount() == 3);

        tap(billboard.findViewById(R.id.llSongRankMore));
        // The song-rank more link opens the album list with type 6, the same type the album list
        // test starts from.
        assertEquals(6, started(activity, SongAlbumListActivity.class).getIntExtra("type", -1));

        grid.performItemClick(grid.getChildAt(1), 1, 1);
        // The detail intent carries the clicked album as the Serializable "data" extra; position 1
        // is the second album.
        SongAlbumModel album = (SongAlbumModel) started(activity, SongAlbumDetailActivity.class).getSerializableExtra("data");
        assertEquals("热歌榜", album.getAlbumName());

        ScrollView scrollView = billboard.findViewById(R.id.scrollViewBillboard);
        // scrollTo moves at once, giving a known offset of 200 for the back-to-top tap to undo.
        scrollView.scrollTo(0, 200);
        assertEquals(200, scrollView.getScrollY());
        tap(billboard.findViewById(R.id.tvBackTop));
        // Robolectric draws no frames, so the smooth scroll's step of each draw is run here.
        waitFor("the top", () -> {
            scrollView.computeScroll();
            return scrollView.getScrollY() == 0;
        });

        // Back from a page far enough away that the pager made the billboard's view again.
        ringTabPage(activity, 0);
        ringTabPage(activity, 6);
        // The list found before the round trip still reports its four rows.
        assertEquals(4, rows.getCount());
    }

    @Test
    public void recommendLinksCellsAndRowsLeadWhereTheirRowsComeFrom() throws Exception {
        String url = server.url() + "/media/ring2.mp3";
        // The media shadow can only prepare a source whose info was registered: a 30000 ms
        // duration with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(30000, 0));
        MainActivity activity = launch().get();
        View recommend = ((HomeFragment3) ringTabPage(activity, 4)).getView();
        ListView hottest = recommend.findViewById(R.id.lvHottestRing);
        GridView dayChoice = recommend.findViewById(R.id.gvDayChoice);
        waitFor("rings and albums", () -> hottest.getChildCount() == 3 && dayChoice.getChildCount() == 3);

        tap(recommend.findViewById(R.id.tvMoreVideo));
        // The more-video link passes HomeFragment3.VIDEO_ALBUM_TYPE as the album list's type.
        assertEquals(HomeFragment3.VIDEO_ALBUM_TYPE, started(activity, SongAlbumListActivity.class).getIntExtra("type", -1));

        dayChoice.performItemClick(dayChoice.getChildAt(1), 1, 1);
        SongAlbumModel album = (SongAlbumModel) started(activity, SongAlbumDetailActivity.class).getSerializableExtra("data");
        assertEquals("午后时光", album.getAlbumName());

        hottest.performItemClick(hottest.getChildAt(1), 1, 1);
        // Queued work is run before the service's player is read, which must be playing the ring2
        // URL registered above.
        StartApp.idle();
        assertTrue(StartApp.musicService.getMediaPlayer().isPlaying());
        assertEquals(DataSource.toDataSource(url), shadowOf(StartApp.musicService.getMediaPlayer()).getDataSource());

        tap(recommend.findViewById(R.id.tvMoreGuessYouLike));
        // The guess-you-like link is checked by the pager's current page, which becomes 1.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vpHome)).getCurrentItem());
    }
}

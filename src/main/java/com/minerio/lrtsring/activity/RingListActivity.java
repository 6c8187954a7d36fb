/*
 * Shows a tabbed ring list chosen by the "type" and "tab" intent extras. onCreate configures the
 * shared title bar, reads the extras into two static fields, and builds one title and one
 * RingListFragment1 for each known type. It then hands both lists to a RingListViewPagerAdapter on
 * a CustomViewPager and links a TabPageIndicator to that pager. The back control finishes the
 * screen, and both search bars open SearchRingActivity.
 */
package com.minerio.lrtsring.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minerio.lrtsring.R;
import com.minerio.lrtsring.adapter.RingListViewPagerAdapter;
import com.minerio.lrtsring.base.BaseActivity;
import com.minerio.lrtsring.base.BaseFragment;
import com.minerio.lrtsring.fragment.RingListFragment1;
import com.minerio.lrtsring.view.CustomViewPager;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class RingListActivity extends BaseActivity {

    /**
     * Static copies of the last extras read; every onCreate overwrites them, and they are readable
     * without a reference to the activity.
     */
    public static int RING_LIST_INDEX = 0;
    public static int RING_LIST_TAB = 0;

    @BindView(R.id.llTitleLeft)
    LinearLayout llTitleLeft;
    @BindView(R.id.ringListIndicator)
    TabPageIndicator ringListIndicator;
    @BindView(R.id.vpRingList)
    CustomViewPager vpRingList;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.llTitleRight)
    LinearLayout llTitleRight;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.llInSearch)
    LinearLayout llInSearch;

    private RingListViewPagerAdapter ringViewPagerAdapter;
    private List<BaseFragment> fragmentList;
    private List<String> ringTitles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ring_list);
        ButterKnife.bind(this);

        // Keeps up to three pages on each side of the current one alive instead of recreating them
        // when the user swipes.
        vpRingList.setOffscreenPageLimit(3);
        llTitleLeft.setVisibility(View.VISIBLE);
        // Of the title bar, only the back area and the in-page search bar stay visible; the right
        // area is INVISIBLE, so it still takes up space.
        llTitle.setVisibility(View.GONE);
        llSearch.setVisibility(View.GONE);
        llInSearch.setVisibility(View.VISIBLE);
        llTitleRight.setVisibility(View.INVISIBLE);

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra falls back to 0, so an intent without "type" shows the default song
            // list.
            RING_LIST_INDEX = intent.getIntExtra("type", 0);
            RING_LIST_TAB = intent.getIntExtra("tab", 0);
        }

        // Every known type builds a single page; they differ only in the title and, for type 1, in
        // hiding the in-page search bar. A type outside 0 to 2 leaves fragmentList null, and no
        // adapter is set.
        switch (RING_LIST_INDEX) {
            case 0:
                ringTitles = new ArrayList<>();
                ringTitles.add("歌曲");
                fragmentList = new ArrayList<>();
                fragmentList.add(new RingListFragment1());
                break;
            case 1:
                ringTitles = new ArrayList<>();
                ringTitles.add("歌曲");
                llInSearch.setVisibility(View.GONE);
                fragmentList = new ArrayList<>();
                fragmentList.add(new RingListFragment1());
                break;
            case 2:
                ringTitles = new ArrayList<>();
                ringTitles.add("彩铃歌曲");
                fragmentList = new ArrayList<>();
                fragmentList.add(new RingListFragment1());
                break;
        }
        // The adapter takes both lists together, so each title must have a fragment in the same
        // position.
        if (fragmentList != null && !fragmentList.isEmpty()) {
            ringViewPagerAdapter = new RingListViewPagerAdapter(getSupportFragmentManager(), ringTitles, fragmentList);
            vpRingList.setAdapter(ringViewPagerAdapter);
            // With only one page, ViewPager clamps any requested tab above 0 back to page 0.
            vpRingList.setCurrentItem(RING_LIST_TAB);
        }
        ringListIndicator.setViewPager(vpRingList);
        ringListIndicator.setCurrentItem(RING_LIST_TAB);
        // The page listener is registered on the indicator, not the pager, because the indicator
        // takes the pager's listener once setViewPager is called.
        ringListIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Both search bars open the same search screen; which one is visible depends on the type
     * handled in onCreate.
     */
    @OnClick({R.id.llTitleLeft, R.id.llSearch, R.id.llInSearch})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llTitleLeft:
                finish();
                break;
            case R.id.llSearch:
                startActivity(new Intent(getContext(), SearchRingActivity.class));
                break;
            case R.id.llInSearch:
                startActivity(new Intent(getContext(), SearchRingActivity.class));
                break;
        }
    }
}

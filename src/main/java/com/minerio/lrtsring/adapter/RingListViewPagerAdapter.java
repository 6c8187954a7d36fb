/*
 * Narrows HomeViewPagerAdapter to pages that are BaseFragment instances; paging and titles behave
 * the same.
 */
package com.minerio.lrtsring.adapter;

import android.support.v4.app.FragmentManager;

import com.minerio.lrtsring.base.BaseFragment;

import java.util.List;

/**
 * 铃声列表页的分页
 */
public class RingListViewPagerAdapter extends HomeViewPagerAdapter {

    public RingListViewPagerAdapter(FragmentManager fm, List<String> titles, List<BaseFragment> fragments) {
        super(fm, titles, fragments);
    }
}

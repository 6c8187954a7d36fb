/*
 * Reuses HottestFragment, choosing ring type "2" when RingListActivity.RING_LIST_INDEX is 2 and
 * "1" otherwise, checked on each call.
 */
package com.minerio.lrtsring.fragment;

import com.minerio.lrtsring.activity.RingListActivity;

/**
 * 铃声列表页的列表：彩铃页显示彩铃，其他显示歌曲
 */
public class RingListFragment1 extends HottestFragment {

    @Override
    protected String getRingType() {
        return RingListActivity.RING_LIST_INDEX == 2 ? "2" : "1";
    }
}

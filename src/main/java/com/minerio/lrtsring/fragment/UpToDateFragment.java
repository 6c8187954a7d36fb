/*
 * Reuses the hottest-list screen unchanged except for the ring type string it sends.
 */
package com.minerio.lrtsring.fragment;

/**
 * 最新
 */
public class UpToDateFragment extends HottestFragment {

    @Override
    protected String getRingType() {
        return "5";
    }
}

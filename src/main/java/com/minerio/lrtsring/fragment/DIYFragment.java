/*
 * Reuses HottestFragment unchanged, except that its ring type hook returns "3".
 */
package com.minerio.lrtsring.fragment;

/**
 * DIY
 */
public class DIYFragment extends HottestFragment {

    @Override
    protected String getRingType() {
        return "3";
    }
}

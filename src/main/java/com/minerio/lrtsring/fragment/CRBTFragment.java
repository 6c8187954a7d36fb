/*
 * Reuses HottestFragment unchanged, except that its ring type hook returns "2".
 */
package com.minerio.lrtsring.fragment;

/**
 * 彩铃
 */
public class CRBTFragment extends HottestFragment {

    @Override
    protected String getRingType() {
        return "2";
    }
}

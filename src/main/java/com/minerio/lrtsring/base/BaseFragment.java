/*
 * Base fragment whose onCreateView runs initView and then initData, so data loading always finds
 * the views built.
 */
package com.minerio.lrtsring.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 所有Fragment的基类：onCreateView里先initView再initData
 */
public abstract class BaseFragment extends Fragment {

    protected String TAG = getClass().getSimpleName();

    /**
     * 页面显示时传入的数据
     */
    protected Object dataObject;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: initData may use views made in initView. Both run on every view creation,
        // not only the first.
        View view = initView(inflater);
        initData();
        return view;
    }

    protected abstract View initView(LayoutInflater inflater);

    protected abstract void initData();

    public void setDataObject(Object dataObject) {
        this.dataObject = dataObject;
    }
}

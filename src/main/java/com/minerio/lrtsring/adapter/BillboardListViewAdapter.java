/*
 * Turns a list of BillboardModel into image-and-name rows through the shared helper in
 * BaseDataAdapter, using each model's image URL and name.
 */
package com.minerio.lrtsring.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.minerio.lrtsring.model.BillboardModel;

/**
 * 榜单列表：图片和榜单名
 */
public class BillboardListViewAdapter extends BaseDataAdapter<BillboardModel> {

    public BillboardListViewAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BillboardModel billboardModel = getItem(position);
        return getImageNameView(convertView, parent, billboardModel.getImageUrl(), billboardModel.getName());
    }
}

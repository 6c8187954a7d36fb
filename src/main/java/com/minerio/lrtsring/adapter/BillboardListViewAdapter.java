package com.minerio.lrtsring.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.minerio.lrtsring.R;
import com.minerio.lrtsring.model.BillboardModel;
import com.minerio.lrtsring.tool.ImageLoaderUtil;

import java.util.List;

/**
 * 榜单列表：图片和榜单名
 */
public class BillboardListViewAdapter extends BaseAdapter {

    private Context context;
    private List<BillboardModel> billboardModels;

    public BillboardListViewAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<BillboardModel> billboardModels) {
        this.billboardModels = billboardModels;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return billboardModels == null ? 0 : billboardModels.size();
    }

    @Override
    public Object getItem(int position) {
        return billboardModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_image_name, parent, false);
        }
        BillboardModel billboardModel = billboardModels.get(position);
        ImageLoaderUtil.getInstance(context).displayImage(billboardModel.getImageUrl(),
                (ImageView) convertView.findViewById(R.id.ivItemImage));
        ((TextView) convertView.findViewById(R.id.tvItemName)).setText(billboardModel.getName());
        return convertView;
    }
}

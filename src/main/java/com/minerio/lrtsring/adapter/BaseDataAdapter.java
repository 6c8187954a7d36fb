/*
 * Base for list and grid adapters that hold a List<T>. Subclasses only build rows, while setData,
 * the count, items and ids come from here. getImageNameView is the shared image-plus-name cell
 * used by the album and billboard adapters.
 */
package com.minerio.lrtsring.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.minerio.lrtsring.R;
import com.minerio.lrtsring.tool.ImageLoaderUtil;

import java.util.List;

/**
 * 列表数据的公共部分：setData后刷新，行数、每行数据
 */
public abstract class BaseDataAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> data;

    public BaseDataAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<T> data) {
        // The given list is kept as the backing list, not copied, so later changes to it show up
        // at the next refresh.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        // Called only for positions below getCount, so a null list never reaches here.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across setData.
        return position;
    }

    /**
     * 图片加名称的一行或一格
     */
    protected View getImageNameView(View convertView, ViewGroup parent, String imageUrl, String name) {
        // Recycled views are reused as they are, which relies on every row of the adapter using
        // item_image_name.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_image_name, parent, false);
        }
        ImageLoaderUtil.getInstance(context).displayImage(imageUrl, (ImageView) convertView.findViewById(R.id.ivItemImage));
        ((TextView) convertView.findViewById(R.id.tvItemName)).setText(name);
        return convertView;
    }
}

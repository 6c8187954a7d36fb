package com.minerio.lrtsring.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.minerio.lrtsring.R;
import com.minerio.lrtsring.model.SongAlbumModel;
import com.minerio.lrtsring.tool.ImageLoaderUtil;

import java.util.List;

/**
 * 专辑宫格：封面和专辑名，每行三个
 */
public class SongAlbumThreeListViewAdapter extends BaseAdapter {

    private Context context;
    private List<SongAlbumModel> albumModels;

    public SongAlbumThreeListViewAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<SongAlbumModel> albumModels) {
        this.albumModels = albumModels;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return albumModels == null ? 0 : albumModels.size();
    }

    @Override
    public Object getItem(int position) {
        return albumModels.get(position);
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
        SongAlbumModel albumModel = albumModels.get(position);
        ImageLoaderUtil.getInstance(context).displayImage(albumModel.getAlbumBigImageUrl(),
                (ImageView) convertView.findViewById(R.id.ivItemImage));
        ((TextView) convertView.findViewById(R.id.tvItemName)).setText(albumModel.getAlbumName());
        return convertView;
    }
}

/*
 * Fills each album cell with the big cover image and the album name through BaseDataAdapter's
 * shared image-and-name view.
 */
package com.minerio.lrtsring.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.minerio.lrtsring.model.SongAlbumModel;

/**
 * 专辑宫格：封面和专辑名，每行三个
 */
public class SongAlbumThreeListViewAdapter extends BaseDataAdapter<SongAlbumModel> {

    public SongAlbumThreeListViewAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SongAlbumModel albumModel = getItem(position);
        return getImageNameView(convertView, parent, albumModel.getAlbumBigImageUrl(), albumModel.getAlbumName());
    }
}

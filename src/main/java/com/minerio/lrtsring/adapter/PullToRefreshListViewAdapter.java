/*
 * Builds ring rows from RingModel data, showing the name, the singer and, when enabled, a rank
 * number.
 */
package com.minerio.lrtsring.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.minerio.lrtsring.R;
import com.minerio.lrtsring.model.RingModel;

/**
 * 铃声列表：排名（setNeedRank时显示）、铃声名、歌手
 */
public class PullToRefreshListViewAdapter extends BaseDataAdapter<RingModel> {

    /**
     * Read on every getView call, so a change affects rows only as they are next bound.
     */
    private boolean needRank = false;

    public PullToRefreshListViewAdapter(Context context) {
        super(context);
    }

    public void setNeedRank(boolean needRank) {
        this.needRank = needRank;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ring, parent, false);
        }
        TextView tvRingRank = (TextView) convertView.findViewById(R.id.tvRingRank);
        RingModel ringModel = getItem(position);
        // Visibility is set on every row, so a recycled view never keeps the rank state of its
        // previous row.
        tvRingRank.setVisibility(needRank ? View.VISIBLE : View.GONE);
        // The rank is the 1-based position: position 0 shows "1" and position 9 shows "10". It
        // counts rows of this adapter, not any list header.
        tvRingRank.setText(String.valueOf(position + 1));
        ((TextView) convertView.findViewById(R.id.tvRingName)).setText(ringModel.getName());
        ((TextView) convertView.findViewById(R.id.tvRingSinger)).setText(ringModel.getSinger());
        return convertView;
    }
}

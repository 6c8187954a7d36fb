package com.minerio.lrtsring.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.minerio.lrtsring.R;
import com.minerio.lrtsring.model.RingModel;

import java.util.List;

/**
 * 铃声列表：排名（setNeedRank时显示）、铃声名、歌手
 */
public class PullToRefreshListViewAdapter extends BaseAdapter {

    private Context context;
    private List<RingModel> ringModels;
    private boolean needRank = false;

    public PullToRefreshListViewAdapter(Context context) {
        this.context = context;
    }

    public void setNeedRank(boolean needRank) {
        this.needRank = needRank;
    }

    public void setData(List<RingModel> ringModels) {
        this.ringModels = ringModels;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return ringModels == null ? 0 : ringModels.size();
    }

    @Override
    public Object getItem(int position) {
        return ringModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ring, parent, false);
        }
        TextView tvRingRank = (TextView) convertView.findViewById(R.id.tvRingRank);
        RingModel ringModel = ringModels.get(position);
        tvRingRank.setVisibility(needRank ? View.VISIBLE : View.GONE);
        tvRingRank.setText(String.valueOf(position + 1));
        ((TextView) convertView.findViewById(R.id.tvRingName)).setText(ringModel.getName());
        ((TextView) convertView.findViewById(R.id.tvRingSinger)).setText(ringModel.getSinger());
        return convertView;
    }
}

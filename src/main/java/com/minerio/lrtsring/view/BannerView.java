/*
 * A ViewPager that shows one centre-cropped image per page from a list of URLs and reports taps by
 * page position. The constructor installs an anonymous adapter that reads imageUrls on every call,
 * so the page count and images follow whatever list the field holds. setData swaps in a new list
 * and tells the adapter, and the tap handler reads the listener field at tap time, so the listener
 * may be set before or after the data.
 */
package com.minerio.lrtsring.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.minerio.lrtsring.tool.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告栏：每页一张图片，点击回调所在位置
 */
public class BannerView extends ViewPager {

    /**
     * Starts empty, so the adapter reports zero pages until setData is called.
     */
    private List<String> imageUrls = new ArrayList<>();
    private OnBannerItemClickListener onBannerItemClickListener;

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // A fresh ImageView is built for every page the pager asks for, and it is removed
                // again in destroyItem.
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoaderUtil.getInstance(getContext()).displayImage(imageUrls.get(position), imageView);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onBannerItemClickListener != null) {
                            // position is captured when the page is built, so it is the 0-based
                            // index into the list last passed to setData.
                            onBannerItemClickListener.onClick(position);
                        }
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The object is the ImageView returned by instantiateItem, which is also why
                // isViewFromObject can compare by identity.
                container.removeView((View) object);
            }
        });
    }

    public void setData(List<String> imageUrls) {
        // Copies the caller's list, so the adapter's count changes only here, together with the
        // notify call that follows. The list passed in must not be null.
        this.imageUrls = new ArrayList<>(imageUrls);
        getAdapter().notifyDataSetChanged();
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    public interface OnBannerItemClickListener {
        void onClick(int position);
    }
}

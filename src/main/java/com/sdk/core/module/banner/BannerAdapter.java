package com.sdk.core.module.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import defPackage.OptionListView;

import trade.cleanup.matrices.paidguide.R;

/** The pictures of the purchase page's pager, one for each of its tabs' benefits. */
public final class BannerAdapter extends PagerAdapter {
    private static final int[] PAGES = {R.drawable.vip_banner_one, R.drawable.vip_banner_two, R.drawable.vip_banner_three};

    private final Context context;

    public BannerAdapter(Context context, OptionListView pager) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return PAGES.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = new ImageView(context);
        page.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.setImageResource(PAGES[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

package com.zennebex.widgetlibrary.bannerViewPager;

import android.view.View;

/** Tap on a banner page; position is the page index in the adapter's list. */
public interface OnBannerClickListener {
    void onItemClick(View view, int position);
}

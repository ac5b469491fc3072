/*
 * Serves a fixed list of views as pager pages. Each view is moved into the pager when asked for,
 * and taps are wired to the banner listener with the page index.
 */
package com.zennebex.widgetlibrary.bannerViewPager;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/** Pages are the given views, in order; a tap on a page goes to the listener (which may be null). */
public class BannerViewAdapter extends PagerAdapter {

    private final List<View> views;
    private final OnBannerClickListener listener;

    public BannerViewAdapter(List<View> views, OnBannerClickListener listener) {
        this.views = views;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = views.get(position);
        ViewParent parent = view.getParent();
        // addView rejects a view that already has a parent, so the view is detached from any
        // earlier parent first.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        if (listener != null) {
            // Captures this page's position; the listener replaces any click listener the caller
            // had set on the view.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, position);
                }
            });
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

/*
 * Drives auto-rolling with one self-reposting Runnable on the view's message queue. scheduleRoll
 * first cancels the pending post, then posts again only when allowed. Attach, adapter changes,
 * toggling and touch release therefore each restart a full interval without stacking tasks. A
 * touch sets a flag that makes ticks skip the page change, and detaching removes the task.
 */
package com.zennebex.widgetlibrary.bannerViewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager for banners. With auto-rolling on (the default) it moves to the next page every few
 * seconds while attached, wrapping to the first after the last; a touch holds it until release.
 */
public class BannerViewPager extends ViewPager {

    private static final long ROLL_INTERVAL_MS = 3000;

    private boolean autoRolling = true;
    private boolean touching;

    private final Runnable rollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // A tick reschedules even when it skips, so a single page or a held touch just waits
            // another interval.
            if (!touching && adapter != null && adapter.getCount() > 1) {
                // Wraps with modulo: with 4 pages, item 3 goes to (3+1)%4 = 0.
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            scheduleRoll();
        }
    };

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoRolling(boolean autoRolling) {
        this.autoRolling = autoRolling;
        scheduleRoll();
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        scheduleRoll();
    }

    private void scheduleRoll() {
        removeCallbacks(rollTask);
        // Posts only while attached; onAttachedToWindow calls this again, so the roll starts once
        // the view is shown.
        if (autoRolling && isAttachedToWindow()) {
            postDelayed(rollTask, ROLL_INTERVAL_MS);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            scheduleRoll();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleRoll();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(rollTask);
        super.onDetachedFromWindow();
    }
}

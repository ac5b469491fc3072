// Stand-in for QMUI 1.x com.qmuiteam.qmui.widget.QMUITabSegment (QMUI 2.0.1 moved it to
// widget.tab with another API): only the members the app calls.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of equal-width text tabs with an indicator line under (or over) the selected one. Tapping
 * a tab selects it and turns the attached ViewPager to that page; turning the pager selects the tab.
 */
public class QMUITabSegment extends LinearLayout {
    public static class Tab {
        final CharSequence text;

        public Tab(CharSequence text) {
            this.text = text;
        }
    }

    private final Paint indicator = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int normalColor = 0xff666666, selectedColor;
    private final float density = getResources().getDisplayMetrics().density;
    private boolean indicatorTop, indicatorWidthAdjustContent;
    private int selected = -1;
    private ViewPager viewPager;

    public QMUITabSegment(Context context) {
        this(context, null);
    }

    public QMUITabSegment(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QMUITabSegment(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        TypedValue value = new TypedValue();
        selectedColor = context.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true) && value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT ? value.data : 0xff3f51b5;
        indicator.setColor(selectedColor);
    }

    public QMUITabSegment addTab(Tab tab) {
        TextView view = new TextView(getContext());
        view.setText(tab.text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setTextColor(normalColor);
        view.setPadding(0, (int) (12 * density), 0, (int) (12 * density));
        int index = getChildCount();
        view.setOnClickListener(v -> selectTab(index));
        addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    /** true: indicator over the tabs; false: under them. */
    public void setIndicatorPosition(boolean isTop) {
        indicatorTop = isTop;
        invalidate();
    }

    /** true: the indicator is as wide as the tab text; false: as the whole tab. */
    public void setIndicatorWidthAdjustContent(boolean adjust) {
        indicatorWidthAdjustContent = adjust;
        invalidate();
    }

    /** Follows the pager's page; useAdapterTitle replaces the tabs with the adapter's page titles. */
    public void setupWithViewPager(ViewPager pager, boolean useAdapterTitle) {
        viewPager = pager;
        if (pager == null) return;
        PagerAdapter adapter = pager.getAdapter();
        if (useAdapterTitle && adapter != null) {
            removeAllViews();
            for (int i = 0; i < adapter.getCount(); i++) addTab(new Tab(adapter.getPageTitle(i)));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (pager == viewPager) markSelected(position);
            }
        });
    }

    public void selectTab(int index) {
        if (index < 0 || index >= getChildCount()) return;
        markSelected(index);
        if (viewPager != null && viewPager.getAdapter() != null && index < viewPager.getAdapter().getCount()) viewPager.setCurrentItem(index);
    }

    private void markSelected(int index) {
        selected = index;
        for (int i = 0; i < getChildCount(); i++) ((TextView) getChildAt(i)).setTextColor(i == index ? selectedColor : normalColor);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (selected < 0 || selected >= getChildCount()) return;
        TextView tab = (TextView) getChildAt(selected);
        float width = indicatorWidthAdjustContent ? Math.min(tab.getWidth(), tab.getPaint().measureText(tab.getText().toString())) : tab.getWidth();
        float left = tab.getLeft() + (tab.getWidth() - width) / 2, height = 2 * density;
        float top = indicatorTop ? 0 : getHeight() - height;
        canvas.drawRect(left, top, left + width, top + height, indicator);
    }
}

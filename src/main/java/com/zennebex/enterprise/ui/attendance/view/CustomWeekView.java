/*
 * Draws each day of the single-row week strip for the calendar library, using the same look as the
 * month grid: a blurred selection circle, a scheme dot near the bottom and a day number raised
 * above the baseline. A week row has no per-cell y, so every vertical position is measured from
 * the view's top at 0. The constructor sets up dp-sized paints and a software layer for the blur,
 * and onPreviewHook sets the selection radius from the cell size before drawing.
 */
package com.zennebex.enterprise.ui.attendance.view;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class CustomWeekView extends WeekView {


    /**
     * 文字画笔
     */
    private Paint textPaint = new Paint();

    /**
     * 点的画笔
     */
    private Paint dotPaint = new Paint();

    /**
     * 文字顶部padding
     */
    private float topPadding;

    /**
     * 文字底部 base线
     */
    private float textBaseline;

    /**
     * 选中状态圆的半径
     */
    private int selectRadius;

    /**
     * 点距离格子底部的偏移单位
     */
    private int dotSpacing;

    /**
     * 点的半径，也是模糊半径
     */
    private float shadowRadius;
    private Paint labelPaint = new Paint();


    public CustomWeekView(Context context) {
        super(context);

        textPaint.setTextSize(dpToPx(context, 8));
        textPaint.setColor(0xffffffff);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(true);

        labelPaint.setAntiAlias(true);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setFakeBoldText(true);
        labelPaint.setColor(0xffffffff);

        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setTextAlign(Paint.Align.CENTER);
        dotPaint.setColor(0xffff0000);

        // At density 3, dotSpacing is 9 px and shadowRadius is 12 px, which puts the dot 45 px
        // above the bottom of the row.
        topPadding = dpToPx(getContext(), 7f);
        dotSpacing = dpToPx(getContext(), 3f);
        shadowRadius = dpToPx(context, 4f);

        Paint.FontMetrics metrics = labelPaint.getFontMetrics();
        textBaseline = topPadding - metrics.descent + (metrics.bottom - metrics.top) / 2 + dpToPx(getContext(), 1f);

        // The software layer is needed because hardware-accelerated drawing ignores
        // BlurMaskFilter.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        // The SOLID blur keeps the circle opaque and adds a soft halo of shadowRadius outside it.
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(shadowRadius, BlurMaskFilter.Blur.SOLID));

        setLayerType(View.LAYER_TYPE_SOFTWARE, labelPaint);
        labelPaint.setMaskFilter(new BlurMaskFilter(shadowRadius, BlurMaskFilter.Blur.SOLID));
    }

    /**
     * Rounds to the nearest whole pixel: 4 dp at density 1.5 is 6.0 + 0.5, which truncates to 6.
     */
    private static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onPreviewHook() {
        // Dividing by 5 before doubling truncates first: a minimum side of 47 gives 9 * 2 = 18.
        selectRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // The color is reset on every call because one dotPaint serves all seven cells.
        if (isSelected(calendar)) {
            dotPaint.setColor(0xffffffff);
        } else {
            dotPaint.setColor(calendar.getSchemeColor());
        }
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight - dotSpacing * 5, shadowRadius, dotPaint);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // Returning true keeps the scheme dot drawn on top of the selected circle.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, selectRadius, this.mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // Only the height offset applies here; with a 72 px row the number moves 12 px above the
        // library baseline.
        int cy = -mItemHeight / 6;
        // Paint order: selected first, then scheme days by month, then today, then current or
        // other month.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + cy, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + cy, calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + cy, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}

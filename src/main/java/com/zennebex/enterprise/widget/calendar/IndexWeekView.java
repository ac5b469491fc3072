/*
 * Draws each day cell of the calendar library's single-week row in the same style as the month
 * grid. It paints a solid selection rectangle, a small coloured scheme bar near the bottom, and
 * the day number over its lunar text. The week callbacks pass only x, so every vertical position
 * is measured from the row top at 0. Paddings and bar size are converted to pixels once, in the
 * constructor.
 */
package com.zennebex.enterprise.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

/**
 * 星期
 */
public class IndexWeekView extends WeekView {

    /** 额外绘制 点、矩形 */
    private Paint paint = new Paint();
    private int smallPadding;
    private int tinyPadding;
    private int dotSize;

    public IndexWeekView(Context context) {
        super(context);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(0xFF333333);
        paint.setFakeBoldText(true);
        smallPadding = dpToPx(getContext(), 4);
        tinyPadding = dpToPx(getContext(), 2f);
        dotSize = dpToPx(getContext(), 8f);
    }

    /**
     * Adds 0.5 before truncating so the result rounds to the nearest pixel; 8dp at density 1.5
     * gives 12.
     */
    private static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * 绘制类似日程标记
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        paint.setColor(calendar.getSchemeColor());
        // With y fixed at 0, the bar runs from mItemHeight minus twice tinyPadding minus
        // smallPadding, to mItemHeight minus tinyPadding minus smallPadding.
        canvas.drawRect(x + mItemWidth / 2 - dotSize / 2, mItemHeight - tinyPadding * 2 - smallPadding, x + mItemWidth / 2 + dotSize / 2, mItemHeight - tinyPadding - smallPadding, paint);
    }

    /**
     * 绘制填充矩形背景
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // The inherited selection paint is set to FILL on each call so the inset rectangle is
        // solid.
        mSelectedPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(x + smallPadding, smallPadding,
                x + mItemWidth - smallPadding, mItemHeight - smallPadding, mSelectedPaint);
        return true;
    }

    /**
     * 绘制日期和农历文字
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // Negative because the row starts at 0; a 120px row gives -20, which lifts the day number
        // 20px above mTextBaseLine.
        int top = -mItemHeight / 6;

        if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + mTextBaseLine, calendar.isCurrentDay() ? mCurDayTextPaint : (calendar.isCurrentMonth() ? mSchemeTextPaint : mCurMonthTextPaint));
            canvas.drawText(calendar.getLunar(), cx, mItemHeight / 10 + mTextBaseLine, calendar.isCurrentDay() ? mCurDayLunarTextPaint : mCurMonthLunarTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + mTextBaseLine, calendar.isCurrentDay() ? mCurDayTextPaint : (calendar.isCurrentMonth()? mCurMonthTextPaint : mCurMonthTextPaint));
            canvas.drawText(calendar.getLunar(), cx, mItemHeight / 10 + mTextBaseLine, calendar.isCurrentDay() ? mCurDayLunarTextPaint : mCurMonthLunarTextPaint);
        }
    }

    /**
     * 不做额外处理
     */
    @Override
    protected void onPreviewHook() {

    }

}

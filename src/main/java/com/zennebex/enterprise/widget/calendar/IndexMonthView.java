/*
 * Draws each day cell of the calendar library's month grid. The selected day gets a solid
 * rectangle behind it, days with a scheme get a small coloured bar near the bottom, and every day
 * shows its number above its lunar text. The library calls the three overrides with the cell's
 * top-left corner and supplies mItemWidth, mItemHeight, mTextBaseLine and the text paints. The
 * paddings and bar size are converted to pixels once, in the constructor.
 */
package com.zennebex.enterprise.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class IndexMonthView extends MonthView {

    /** 额外绘制 点、矩形 */
    private Paint paint = new Paint();
    private int smallPadding;
    private int tinyPadding;
    private int dotSize;

    public IndexMonthView(Context context) {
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
     * Rounds to the nearest pixel by adding 0.5 before truncating; at density 2.75, 2dp gives 5.5
     * + 0.5, so 6.
     */
    private static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * 绘制类似日程标记
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        paint.setColor(calendar.getSchemeColor());
        // The bar is dotSize wide and tinyPadding tall, centred using integer halves; with a 120px
        // cell and paddings of 8 and 4 it spans y+104 to y+108.
        canvas.drawRect(x + mItemWidth / 2 - dotSize / 2, y + mItemHeight - tinyPadding * 2 - smallPadding, x + mItemWidth / 2 + dotSize / 2, y + mItemHeight - tinyPadding - smallPadding, paint);
    }


    /*
        绘制填充矩形背景
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        mSelectedPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(x + smallPadding, y + smallPadding,
                x + mItemWidth - smallPadding, y + mItemHeight - smallPadding, mSelectedPaint);
        // Returning true lets the library still call onDrawScheme for a selected day that has a
        // scheme.
        return true;
    }

    /**
     * 绘制日期和农历文字
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // The day number's baseline moves up a sixth of the cell and the lunar text moves down a
        // tenth; at height 120 that is -20 and +12 from mTextBaseLine.
        int top = y - mItemHeight / 6;

        if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top + mTextBaseLine, calendar.isCurrentDay() ? mCurDayTextPaint : (calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint));
            canvas.drawText(calendar.getLunar(), cx, y + mItemHeight / 10 + mTextBaseLine, calendar.isCurrentDay() ? mCurDayLunarTextPaint : mCurMonthLunarTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), (x + mItemWidth / 2), top + mTextBaseLine, calendar.isCurrentDay() ? mCurDayTextPaint : (calendar.isCurrentMonth()? mCurMonthTextPaint : mOtherMonthTextPaint));
            canvas.drawText(calendar.getLunar(), (x + mItemWidth / 2), y + mItemHeight / 10 + mTextBaseLine, mCurMonthLunarTextPaint);
        }
    }

}

/*
 * Draws each day cell of a single-row week strip for the haibin CalendarView library, mirroring
 * CustomMonthView. The week hooks receive no y coordinate, so every vertical position is measured
 * from the view's top edge. onPreviewHook sizes the selection circle, and a selected day gets a
 * blurred filled circle. A scheme day gets a colored dot near the bottom, and the day number is
 * raised by a sixth of the cell height.
 */
package com.zennebex.enterprise.ui.hatlocation;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class CustomWeekView extends WeekView {
    private Paint textPaint;
    private Paint schemeDotPaint;
    private Paint titlePaint;
    /**
     * Selection circle radius, set in onPreviewHook; it stays zero until that hook runs.
     */
    private int circleRadius;
    private float dotOffset;
    /**
     * 2 dp in pixels; the scheme dot's center sits five of these above the cell bottom.
     */
    private int dotSpacing;
    /**
     * 2 dp in pixels, serving both as the mask blur radius and as the scheme dot radius.
     */
    private float blurRadius;
    private float textOffset;

    public CustomWeekView(Context context) {
        super(context);
        textPaint = new Paint();
        textPaint.setTextSize(dp2px(context, 8));
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(true);
        titlePaint = new Paint();
        titlePaint.setAntiAlias(true);
        titlePaint.setStyle(Paint.Style.FILL);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setFakeBoldText(true);
        titlePaint.setColor(Color.WHITE);
        schemeDotPaint = new Paint();
        schemeDotPaint.setAntiAlias(true);
        schemeDotPaint.setStyle(Paint.Style.FILL);
        schemeDotPaint.setTextAlign(Paint.Align.CENTER);
        // Only a starting color, because onDrawScheme sets the color on every call.
        schemeDotPaint.setColor(Color.RED);
        dotOffset = dp2px(getContext(), 3);
        dotSpacing = dp2px(getContext(), 2);
        blurRadius = dp2px(context, 2);
        Paint.FontMetrics fontMetrics = titlePaint.getFontMetrics();
        textOffset = dotOffset - fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) / 2f + dp2px(getContext(), 1);
        // 关闭硬件加速以允许模糊遮罩
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        // SOLID keeps the circle's filled interior opaque and blurs only outside its edge.
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.SOLID));
        // 关闭硬件加速以允许模糊遮罩
        setLayerType(View.LAYER_TYPE_SOFTWARE, titlePaint);
        titlePaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.SOLID));
    }

    /**
     * dp to px
     */
    private static int dp2px(Context context, float value) {
        // Rounds to the nearest pixel by adding 0.5 before truncating, e.g. 3 dp at density 1.5
        // gives 4.5 + 0.5 = 5 px.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onPreviewHook() {
        // Divides before multiplying in integers, e.g. a 90 x 70 px cell gives 70 / 5 = 14, times
        // 2 = 28 px.
        circleRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // Recolors the shared paint per cell: white for the selected day, the calendar's scheme
        // color otherwise.
        if (isSelected(calendar)) {
            schemeDotPaint.setColor(Color.WHITE);
        } else {
            schemeDotPaint.setColor(calendar.getSchemeColor());

        }
        int centerX = x + mItemWidth / 2;
        // There is no y offset because the week is one row, e.g. a 70 px cell with a 6 px
        // dotSpacing puts the dot at 70 - 30 = 40 px.
        int bottomY = mItemHeight - dotSpacing * 5;
        canvas.drawCircle(centerX, bottomY, blurRadius, schemeDotPaint);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        // Vertical center of the single row, measured from the view's top.
        int cy = mItemHeight / 2;
        canvas.drawCircle(cx, cy, circleRadius, this.mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // A negative offset lifts the library's text baseline, e.g. a 120 px cell moves it 20 px
        // up.
        int top = -mItemHeight / 6;
        // The selected state wins. A scheme day uses the scheme paint in the current month, and
        // the other-month paint otherwise. A plain day prefers today's paint, then the
        // current-month paint.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}

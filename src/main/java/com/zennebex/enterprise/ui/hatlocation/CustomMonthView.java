/*
 * Draws each day cell of a month grid for the haibin CalendarView library by overriding
 * MonthView's drawing hooks. onPreviewHook sizes the selection circle from the current cell width
 * and height. A selected day gets a filled circle centered in its cell, a day with a scheme gets a
 * small dot near the cell bottom, and the day number is raised by a sixth of the cell height. In
 * the constructor, the base class's selected paint gets a solid blur mask, and the view is
 * switched to a software layer so that the mask can render.
 */
package com.zennebex.enterprise.ui.hatlocation;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class CustomMonthView extends MonthView {

    private Paint lunarPaint;
    private Paint schemeDotPaint;
    private Paint titlePaint;

    private float dotOffset;
    /**
     * 2 dp in pixels; onDrawScheme places the dot center five of these above the cell bottom.
     */
    private int dotSpacing;

    /**
     * 2 dp in pixels, used both as the blur radius of the mask filters and as the radius of the
     * scheme dot.
     */
    private float blurRadius;
    private float textOffset;
    /**
     * Radius of the selection circle, set in onPreviewHook; stays zero until that hook has run.
     */
    private int circleRadius;


    public CustomMonthView(Context context) {
        super(context);

        lunarPaint = new Paint();
        lunarPaint.setTextSize(dp2px(context, 8));
        lunarPaint.setColor(Color.WHITE);
        lunarPaint.setAntiAlias(true);
        lunarPaint.setFakeBoldText(true);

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

        // Only a starting color, because onDrawScheme overwrites it on every call.
        schemeDotPaint.setColor(Color.RED);

        dotOffset = dp2px(getContext(), 3);
        dotSpacing = dp2px(getContext(), 2);
        blurRadius = dp2px(context, 2);

        Paint.FontMetrics fontMetrics = titlePaint.getFontMetrics();

        textOffset = dotOffset - fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) / 2f + dp2px(getContext(), 1);

        // 关闭硬件加速以允许模糊遮罩
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        // SOLID keeps the circle's opaque fill and adds a soft blurred edge outside it, giving the
        // selection its halo.
        mSelectedPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.SOLID));
        // 关闭硬件加速以允许模糊遮罩
        setLayerType(View.LAYER_TYPE_SOFTWARE, titlePaint);
        titlePaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.SOLID));
    }

    /**
     * dp to px
     */
    private static int dp2px(Context context, float value) {
        // Adds 0.5 before truncating so the result rounds to the nearest pixel, e.g. 2 dp at
        // density 2.75 gives 5.5 + 0.5 = 6 px.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onPreviewHook() {
        // Integer division runs before the multiply, e.g. a 100 x 120 px cell gives 100 / 5 = 20,
        // times 2 = 40 px; any side under 5 px gives a radius of 0.
        circleRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // The shared paint is recolored on each call, so each dot is white when its day is
        // selected and the calendar's scheme color otherwise.
        if (isSelected(calendar)) {
            schemeDotPaint.setColor(Color.WHITE);
        } else {
            schemeDotPaint.setColor(calendar.getSchemeColor());

        }
        int centerX = x + mItemWidth / 2;
        // y is the cell's top in the grid, so the dot is measured from that cell's bottom; at
        // density 3, dotSpacing is 6 px, giving 30 px above the bottom.
        int bottomY = y + mItemHeight - dotSpacing * 5;
        canvas.drawCircle(centerX, bottomY, blurRadius, schemeDotPaint);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // The circle is centered in the cell and uses the blurred selected paint set up in the
        // constructor.
        canvas.drawCircle(cx, cy, circleRadius, this.mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // Shifts the library's baseline up by a sixth of the cell height, e.g. at y = 0 with 120
        // px cells the text sits 20 px higher, away from the scheme dot.
        int top = y - mItemHeight / 6;
        // The selected state wins. A scheme day uses the scheme paint in the current month, and
        // the other-month paint otherwise. A plain day uses today's paint first, then the
        // current-month paint, then the other-month paint.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + top, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}

// Stand-in for com.haibin:calendarview (not served by the registry): only the members the app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * The grid of day cells that a CalendarView shows. Subclasses (MonthView, WeekView) draw each cell
 * through the app's hooks; the paints and cell sizes below are theirs to use.
 */
public abstract class BaseView extends View {
    protected Paint mCurMonthTextPaint = textPaint();
    protected Paint mOtherMonthTextPaint = textPaint();
    protected Paint mCurMonthLunarTextPaint = textPaint();
    protected Paint mSchemeTextPaint = textPaint();
    protected Paint mSelectTextPaint = textPaint();
    protected Paint mCurDayTextPaint = textPaint();
    protected Paint mCurDayLunarTextPaint = textPaint();
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mItemWidth;
    protected int mItemHeight;
    /** Baseline of text centred in a cell, measured from the cell top. */
    protected float mTextBaseLine;

    CalendarView host;
    List<Calendar> items = Collections.emptyList();
    private final GestureDetector gestures;

    public BaseView(Context context) {
        super(context);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int col = (int) (e.getX() / Math.max(1, mItemWidth)), row = (int) (e.getY() / Math.max(1, mItemHeight));
                int index = row * 7 + Math.min(6, col);
                if (host != null && index >= 0 && index < items.size()) host.onCellClick(items.get(index));
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (host == null || e1 == null || Math.abs(vx) < Math.abs(vy)) return false;
                host.page(e2.getX() < e1.getX() ? 1 : -1);
                return true;
            }
        });
    }

    private static Paint textPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    /** Called before each drawing pass, once the cell sizes are known. */
    protected void onPreviewHook() {
    }

    protected boolean isSelected(Calendar calendar) {
        return host != null && calendar.equals(host.selected);
    }

    /** Draws one cell whose top-left corner is (x, y). */
    abstract void drawCell(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = host == null ? 0 : items.size() / 7 * host.itemHeight;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (host == null) return;
        mItemWidth = getWidth() / 7;
        mItemHeight = host.itemHeight;
        Paint.FontMetrics m = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (m.ascent + m.descent) / 2f;
        onPreviewHook();
        for (int i = 0; i < items.size(); i++) {
            Calendar day = items.get(i);
            Calendar scheme = host.schemes.get(day.toString());
            if (scheme != null) day.setSchemeColor(scheme.getSchemeColor());
            drawCell(canvas, day, i % 7 * mItemWidth, i / 7 * mItemHeight, scheme != null, isSelected(day));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }
}

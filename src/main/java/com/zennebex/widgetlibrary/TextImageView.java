/*
 * An image view that, once given text, draws a colored circle over its image with the text's first
 * character in white at the center. The circle color comes from a fixed palette indexed by the
 * character's hash, so the same initial always gets the same color. onMeasure passes the width
 * spec for both dimensions, which keeps the view square.
 */
package com.zennebex.widgetlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class TextImageView extends AppCompatImageView {

    public TextImageView(Context context) {
        this(context, null);
    }

    public TextImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private Paint circlePaint;
    private Rect textBounds;
    private Paint textPaint;
    private String text;
    private int colorIndex;
    /**
     * This palette is indexed by colorIndex modulo its length of 26.
     */
    private static final int[] colors = {0xff1abc9c, 0xff16a085, 0xfff1c40f, 0xfff39c12, 0xff2ecc71, 0xff27ae60, 0xffe67e22, 0xffd35400, 0xff3498db, 0xff2980b9, 0xffe74c3c, 0xffc0392b, 0xff9b59b6, 0xff8e44ad, 0xffbdc3c7, 0xff34495e, 0xff2c3e50, 0xff95a5a6, 0xff7f8c8d, 0xffec87bf, 0xffd870ad, 0xfff69785, 0xff9ba37e, 0xffb49255, 0xffb49255, 0xffa94136};

    private void initPaints() {
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textBounds = new Rect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (text != null) {
            // 画背景
            int color = colors[colorIndex % colors.length];
            circlePaint.setColor(color);
            // The width serves as both center coordinates and as the diameter, which relies on the
            // square size set in onMeasure.
            canvas.drawCircle(getWidth() / 2, getWidth() / 2, getWidth() / 2, circlePaint);

            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(getWidth() / 2);
            textPaint.setStrokeWidth(3.f);

            textPaint.getTextBounds(text, 0, 1, textBounds);

            //画笔的baseline
            Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
            // FontMetrics top is negative, so this centers the glyph box vertically. For example,
            // with height 100, top -40 and bottom 10, the baseline is (100-10+40)/2 = 65, and the
            // text spans 25 to 75.
            int baseline = (this.getMeasuredHeight() - fontMetrics.bottom - fontMetrics.top) / 2;

            //设置居中
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(text, getWidth() / 2, baseline, textPaint);
        }

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height spec forces the view's height to match its width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }


    /**
     * Null or empty input is ignored, and the previous text is kept. Only the first char is kept
     * and upper-cased: "bob" becomes "B", whose hash 66 selects palette index 14. invalidate then
     * triggers a redraw.
     */
    public void setText(String name) {
        if (name == null || TextUtils.isEmpty(name)) {
            return;
        }
        text = String.valueOf(name.toCharArray()[0]);
        text = text.toUpperCase();
        colorIndex = text.hashCode();
        invalidate();
    }
}

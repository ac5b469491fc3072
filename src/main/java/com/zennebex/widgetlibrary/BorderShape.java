package com.zennebex.widgetlibrary;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.shapes.Shape;

/**
 * Draws only the borders of its bounds, each side as thick as the matching side of the given
 * rect (px): new RectF(0, 1, 0, 0) is a 1px line along the top. The paint's color fills them.
 */
public class BorderShape extends Shape {

    private final RectF border;

    public BorderShape(RectF border) {
        this.border = new RectF(border);
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float w = getWidth();
        float h = getHeight();
        if (border.top > 0) {
            canvas.drawRect(0, 0, w, border.top, paint);
        }
        if (border.bottom > 0) {
            canvas.drawRect(0, h - border.bottom, w, h, paint);
        }
        if (border.left > 0) {
            canvas.drawRect(0, border.top, border.left, h - border.bottom, paint);
        }
        if (border.right > 0) {
            canvas.drawRect(w - border.right, border.top, w, h - border.bottom, paint);
        }
    }
}

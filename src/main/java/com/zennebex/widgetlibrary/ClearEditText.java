/*
 * Keeps the end compound drawable slot in step with focus, enabled state and text length. The
 * constructor picks and sizes the icon once. Each focus, text or enabled change then re-runs
 * updateClearIcon. onTouchEvent treats a release inside the icon's strip as a request to empty the
 * text.
 */
package com.zennebex.widgetlibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An EditText showing a clear icon at its end while it has focus and text; tapping the icon
 * empties the text. The icon is the drawableEnd/drawableRight given in XML, else the platform's
 * clear icon. Focus and text listeners set by callers are left alone.
 */
public class ClearEditText extends AppCompatEditText {

    /**
     * The icon to swap in and out; updateClearIcon leaves every slot alone while it is null.
     */
    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable[] relative = getCompoundDrawablesRelative();
        // Uses the relative end drawable, and falls back to the absolute right drawable when no
        // end drawable was set.
        clearDrawable = relative[2] != null ? relative[2] : getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
            // Gives the platform icon a 20dp square, e.g. 60px at density 3.
            int size = Math.round(20 * getResources().getDisplayMetrics().density);
            clearDrawable.setBounds(0, 0, size, size);
        } else if (clearDrawable.getBounds().isEmpty()) {
            // A drawable set without bounds would draw at zero size, so it gets its intrinsic
            // size.
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        // Applies the rule at once, so an end drawable from XML stays out of view until focus and
        // text arrive.
        updateClearIcon();
    }

    private boolean isClearIconShown() {
        // Shown means the end slot holds this very drawable, compared by identity.
        return clearDrawable != null && getCompoundDrawablesRelative()[2] == clearDrawable;
    }

    private void updateClearIcon() {
        if (clearDrawable == null) {
            return;
        }
        // All three must hold; a disabled field hides the icon even when it has text.
        boolean show = hasFocus() && isEnabled() && length() > 0;
        // Avoids resetting the drawables when the wanted state is already in place.
        if (show == isClearIconShown()) {
            return;
        }
        Drawable[] d = getCompoundDrawablesRelative();
        // Only the end slot changes; start, top and bottom drawables are kept.
        setCompoundDrawablesRelative(d[0], d[1], show ? clearDrawable : null, d[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateClearIcon();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release is checked, so down and move events still reach super as usual.
        if (isClearIconShown() && event.getAction() == MotionEvent.ACTION_UP) {
            int iconWidth = clearDrawable.getBounds().width() + getCompoundDrawablePadding();
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            float x = event.getX();
            // The icon strip is the icon width plus drawable padding, measured in from the padded
            // edge. For example, width 600, paddingRight 20 and an icon of 60+8 give x >= 512. In
            // RTL the strip sits at the left.
            boolean onIcon = rtl ? x <= getPaddingLeft() + iconWidth : x >= getWidth() - getPaddingRight() - iconWidth;
            if (onIcon) {
                // Returning true keeps this release from reaching super, so it does not also act
                // as a normal tap.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}

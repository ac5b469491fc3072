// Stand-in for com.haibin:calendarview (not served by the registry): only the members the app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.icu.util.ChineseCalendar;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A month (or, with app:calendar_show_mode="only_week_view", a week) of days under a week bar,
 * drawn by the MonthView/WeekView class named in app:month_view / app:week_view. Tap selects a
 * day, a horizontal fling turns the page. Days in the scheme map (keyed by Calendar.toString())
 * are drawn as marked. Also reads the colour attributes current_month_text_color,
 * other_month_text_color, current_month_lunar_text_color, current_day_text_color,
 * selected_text_color, selected_theme_color, scheme_text_color, and calendar_height,
 * day_text_size, lunar_text_size.
 */
public class CalendarView extends LinearLayout {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /**
     * The range is fixed here. The library reads its year range from attributes, and 1971 to 2055
     * is only its default.
     */
    private static final int MIN_DATE = 19710101, MAX_DATE = 20551231;
    private static final String[] LUNAR_MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    final Map<String, Calendar> schemes = new HashMap<>();
    final int itemHeight;
    Calendar selected;
    private final boolean weekMode;
    private final BaseView content;
    /** The day whose month (or week) is shown. */
    private Calendar anchor;
    private OnCalendarSelectListener listener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String mode = attr(attrs, "calendar_show_mode");
        // Any other mode, including both_month_week_view, shows only the month. The library can
        // switch between month and week inside a CalendarLayout.
        weekMode = "1".equals(mode) || "only_week_view".equals(mode);
        itemHeight = dimen(attrs, "calendar_height", 56);
        // The week bar is fixed here: Sunday comes first, the labels are grey and the bar is 40dp
        // high. The library builds it from the week_bar_view, week_start_with, week_text_color and
        // week_bar_height attributes.
        LinearLayout bar = new LinearLayout(context);
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView label = new TextView(context);
            label.setText(name);
            label.setGravity(Gravity.CENTER);
            label.setTextColor(0xff666666);
            bar.addView(label, new LayoutParams(0, dimen(null, null, 40), 1));
        }
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        content = createView(context, attr(attrs, weekMode ? "week_view" : "month_view"));
        content.mCurMonthTextPaint.setColor(color(attrs, "current_month_text_color", 0xff111111));
        content.mOtherMonthTextPaint.setColor(color(attrs, "other_month_text_color", 0xffe1e1e1));
        content.mCurMonthLunarTextPaint.setColor(color(attrs, "current_month_lunar_text_color", 0xffe1e1e1));
        content.mCurDayTextPaint.setColor(color(attrs, "current_day_text_color", Color.RED));
        // The lunar paint for today reuses current_day_text_color, whereas the library has a
        // separate current_day_lunar_text_color attribute.
        content.mCurDayLunarTextPaint.setColor(color(attrs, "current_day_text_color", Color.RED));
        content.mSelectTextPaint.setColor(color(attrs, "selected_text_color", 0xff111111));
        content.mSchemeTextPaint.setColor(color(attrs, "scheme_text_color", 0xff111111));
        content.mSelectedPaint.setColor(color(attrs, "selected_theme_color", 0x50cfcfcf));
        int daySize = dimen(attrs, "day_text_size", 16), lunarSize = dimen(attrs, "lunar_text_size", 10);
        for (android.graphics.Paint p : new android.graphics.Paint[]{content.mCurMonthTextPaint, content.mOtherMonthTextPaint,
                content.mSchemeTextPaint, content.mSelectTextPaint, content.mCurDayTextPaint}) p.setTextSize(daySize);
        content.mCurMonthLunarTextPaint.setTextSize(lunarSize);
        content.mCurDayLunarTextPaint.setTextSize(lunarSize);
        content.host = this;
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        selected = today();
        anchor = selected;
        refresh();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    /** Marks the days in the map (keys are Calendar.toString()), replacing earlier marks. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.clear();
        if (schemeDates != null) schemes.putAll(schemeDates);
        content.invalidate();
    }

    public void clearSchemeDate() {
        schemes.clear();
        content.invalidate();
    }

    public void scrollToCalendar(int year, int month, int day) {
        scrollToCalendar(year, month, day, false, true);
    }

    /** Shows and selects the day; the listener hears it (isClick false) when invokeListener. */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll, boolean invokeListener) {
        // smoothScroll is ignored, so the page changes at once with no animation.
        Calendar target = day(year, month, day);
        if (!inRange(target)) {
            if (listener != null) listener.onCalendarOutOfRange(target);
            return;
        }
        select(target, invokeListener, false);
    }

    void onCellClick(Calendar day) {
        if (!inRange(day)) {
            if (listener != null) listener.onCalendarOutOfRange(day);
            return;
        }
        select(day(day.getYear(), day.getMonth(), day.getDay()), true, true);
    }

    /** Next (1) or previous (-1) month or week; selects today there, else its first day. */
    void page(int direction) {
        java.util.Calendar c = javaDate(weekMode ? selected : anchor);
        if (weekMode) {
            c.add(java.util.Calendar.DAY_OF_MONTH, 7 * direction);
        } else {
            c.set(java.util.Calendar.DAY_OF_MONTH, 1);
            c.add(java.util.Calendar.MONTH, direction);
            Calendar today = today();
            if (today.getYear() == c.get(java.util.Calendar.YEAR) && today.getMonth() == c.get(java.util.Calendar.MONTH) + 1) c = javaDate(today);
        }
        Calendar target = day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
        if (!inRange(target)) {
            if (listener != null) listener.onCalendarOutOfRange(target);
            return;
        }
        select(target, true, false);
    }

    private void select(Calendar day, boolean notify, boolean isClick) {
        selected = day;
        anchor = day;
        refresh();
        if (notify && listener != null) listener.onCalendarSelect(day, isClick);
    }

    /** Rebuilds the shown days: six weeks from the Sunday before the 1st, or the anchor's week. */
    private void refresh() {
        java.util.Calendar c = javaDate(anchor);
        if (!weekMode) c.set(java.util.Calendar.DAY_OF_MONTH, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - c.get(java.util.Calendar.DAY_OF_WEEK));
        Calendar today = today();
        List<Calendar> days = new ArrayList<>();
        for (int i = 0; i < (weekMode ? 7 : 42); i++) {
            Calendar d = day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
            d.setCurrentMonth(d.getYear() == anchor.getYear() && d.getMonth() == anchor.getMonth());
            d.setCurrentDay(d.equals(today));
            d.setLunar(lunar(c));
            days.add(d);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        content.items = days;
        content.requestLayout();
        content.invalidate();
    }

    private static boolean inRange(Calendar day) {
        int key = Integer.parseInt(day.toString());
        return key >= MIN_DATE && key <= MAX_DATE;
    }

    private static Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    private static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private static java.util.Calendar javaDate(Calendar day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(day.getYear(), day.getMonth() - 1, day.getDay(), 12, 0);
        return c;
    }

    private static String lunar(java.util.Calendar date) {
        ChineseCalendar chinese = new ChineseCalendar(date.getTime());
        int month = chinese.get(ChineseCalendar.MONTH), day = chinese.get(ChineseCalendar.DAY_OF_MONTH);
        if (day == 1) return (chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "") + LUNAR_MONTHS[month] + "月";
        if (day == 10) return "初十";
        if (day == 20) return "二十";
        if (day == 30) return "三十";
        return new String[]{"初", "十", "廿"}[day / 10] + DIGITS[day % 10 - 1];
    }

    private BaseView createView(Context context, String className) {
        if (className == null) return weekMode ? new DefaultWeekView(context) : new DefaultMonthView(context);
        try {
            return (BaseView) Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create calendar view " + className, e);
        }
    }

    /**
     * Attributes are matched by bare name, in any namespace, and only on the XML tag itself.
     * Unlike the library's styled attributes, values given through a style or a theme reference
     * are not seen, so the fallback applies, and a colour literal must start with #.
     */
    private static String attr(AttributeSet attrs, String name) {
        if (attrs == null) return null;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) return attrs.getAttributeValue(i);
        }
        return null;
    }

    private int resource(AttributeSet attrs, String name) {
        if (attrs == null) return 0;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) return attrs.getAttributeResourceValue(i, 0);
        }
        return 0;
    }

    private int color(AttributeSet attrs, String name, int fallback) {
        int res = resource(attrs, name);
        if (res != 0) return getResources().getColor(res, getContext().getTheme());
        String value = attr(attrs, name);
        return value != null && value.startsWith("#") ? Color.parseColor(value) : fallback;
    }

    /** A dimension attribute in pixels; fallbackDp when absent. */
    private int dimen(AttributeSet attrs, String name, float fallbackDp) {
        int res = name == null ? 0 : resource(attrs, name);
        if (res != 0) return getResources().getDimensionPixelSize(res);
        String value = name == null ? null : attr(attrs, name);
        int unit = TypedValue.COMPLEX_UNIT_DIP;
        float amount = fallbackDp;
        if (value != null && value.matches("[0-9.]+(dip|dp|sp|px)")) {
            unit = value.endsWith("sp") ? TypedValue.COMPLEX_UNIT_SP : value.endsWith("px") ? TypedValue.COMPLEX_UNIT_PX : TypedValue.COMPLEX_UNIT_DIP;
            amount = Float.parseFloat(value.replaceAll("[a-z]", ""));
        }
        return (int) TypedValue.applyDimension(unit, amount, getResources().getDisplayMetrics());
    }

    /** Default cells (no month_view/week_view named): selection circle, mark dot, day number. */
    private static void drawDefault(BaseView v, Canvas canvas, Calendar calendar, int x, int y, int part, boolean hasScheme, boolean isSelected) {
        float cx = x + v.mItemWidth / 2f;
        if (part == 0) {
            canvas.drawCircle(cx, y + v.mItemHeight / 2f, Math.min(v.mItemWidth, v.mItemHeight) / 2.5f, v.mSelectedPaint);
        } else if (part == 1) {
            int color = v.mSchemeTextPaint.getColor();
            v.mSchemeTextPaint.setColor(calendar.getSchemeColor());
            canvas.drawCircle(cx, y + v.mItemHeight * 0.85f, v.mItemHeight / 16f, v.mSchemeTextPaint);
            v.mSchemeTextPaint.setColor(color);
        } else {
            android.graphics.Paint paint = isSelected ? v.mSelectTextPaint : hasScheme ? v.mSchemeTextPaint : calendar.isCurrentDay()
                    ? v.mCurDayTextPaint : calendar.isCurrentMonth() ? v.mCurMonthTextPaint : v.mOtherMonthTextPaint;
            canvas.drawText(String.valueOf(calendar.getDay()), cx, y + v.mTextBaseLine, paint);
        }
    }

    static final class DefaultMonthView extends MonthView {
        DefaultMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            drawDefault(this, canvas, calendar, x, y, 0, hasScheme, true);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            drawDefault(this, canvas, calendar, x, y, 1, true, false);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            drawDefault(this, canvas, calendar, x, y, 2, hasScheme, isSelected);
        }
    }

    static final class DefaultWeekView extends WeekView {
        DefaultWeekView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
            drawDefault(this, canvas, calendar, x, 0, 0, hasScheme, true);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
            drawDefault(this, canvas, calendar, x, 0, 1, true, false);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
            drawDefault(this, canvas, calendar, x, 0, 2, hasScheme, isSelected);
        }
    }
}

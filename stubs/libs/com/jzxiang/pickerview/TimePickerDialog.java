// Stand-in for com.jzxiang:pickerview (not served by the registry): only the members the app calls.
package com.jzxiang.pickerview;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * A date (and, for Type.ALL, then time) picker dialog fragment on the platform's DatePickerDialog
 * and TimePickerDialog. The picked moment goes to OnDateSetListener.onDateSet in milliseconds.
 * The wheel texts, cyclic flag and wheel text size of the original have no platform counterpart.
 */
public class TimePickerDialog extends DialogFragment {
    private Builder config = new Builder();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        Calendar c = Calendar.getInstance();
        if (config.current > 0) c.setTimeInMillis(config.current);
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, day) -> {
            c.set(year, month, day);
            // Any type other than ALL gets only the platform date picker in this stub, whereas the
            // library shows the wheels its type names. A time-only type therefore still asks for a
            // date here.
            if (config.type == Type.ALL) {
                new android.app.TimePickerDialog(context, (v, hour, minute) -> {
                    c.set(Calendar.HOUR_OF_DAY, hour);
                    c.set(Calendar.MINUTE, minute);
                    c.set(Calendar.SECOND, 0);
                    report(c.getTimeInMillis());
                }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
            } else {
                if (config.type == Type.YEAR_MONTH) c.set(Calendar.DAY_OF_MONTH, 1);
                report(c.getTimeInMillis());
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        if (config.min > 0) dialog.getDatePicker().setMinDate(config.min);
        if (config.max > 0) dialog.getDatePicker().setMaxDate(config.max);
        if (config.title != null) dialog.setTitle(config.title);
        // The theme colour here only tints the text of the two dialog buttons, while the library
        // also colours its own title bar with it.
        if (config.themeColor != 0) {
            dialog.setOnShowListener(d -> {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(config.themeColor);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(config.themeColor);
            });
        }
        return dialog;
    }

    private void report(long millis) {
        if (config.callback != null) config.callback.onDateSet(this, millis);
    }

    public static class Builder {
        private String title;
        private Type type = Type.ALL;
        private long min, max, current;
        private int themeColor;
        private OnDateSetListener callback;

        public Builder setTitleStringId(String title) {
            this.title = title;
            return this;
        }

        public Builder setYearText(String text) {
            return this;
        }

        public Builder setMonthText(String text) {
            return this;
        }

        public Builder setDayText(String text) {
            return this;
        }

        public Builder setHourText(String text) {
            return this;
        }

        public Builder setMinuteText(String text) {
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            return this;
        }

        public Builder setMinMillseconds(long millis) {
            min = millis;
            return this;
        }

        public Builder setMaxMillseconds(long millis) {
            max = millis;
            return this;
        }

        public Builder setCurrentMillseconds(long millis) {
            current = millis;
            return this;
        }

        public Builder setThemeColor(int color) {
            themeColor = color;
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            callback = listener;
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.config = this;
            return dialog;
        }
    }
}

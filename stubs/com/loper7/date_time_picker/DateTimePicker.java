// Stand-in for the DateTimePicker view of the date_time_picker library (jitpack, not served by Maven Central):
// only the members this app calls. Shows hour and minute wheels and reports the picked time in milliseconds.
package com.loper7.date_time_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

import kotlin.jvm.functions.Function1;

public class DateTimePicker extends LinearLayout {
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    private final Calendar calendar = Calendar.getInstance();
    private Function1<Long, ?> listener;

    public DateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        hourPicker = wheel(context, 23);
        minutePicker = wheel(context, 59);
        setDefaultMillisecond(System.currentTimeMillis());
    }

    private NumberPicker wheel(Context context, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setOnValueChangedListener((view, oldValue, newValue) -> onPicked());
        addView(picker);
        return picker;
    }

    private void onPicked() {
        calendar.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
        calendar.set(Calendar.MINUTE, minutePicker.getValue());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (listener != null) {
            listener.invoke(calendar.getTimeInMillis());
        }
    }

    /** Labels of year, month, day, hour, minute and second; empty strings show none. */
    public void hënëmes(String year, String month, String day, String hour, String minute, String second) {
        hourPicker.setContentDescription(hour);
        minutePicker.setContentDescription(minute);
    }

    /** Which wheels show: 0 year .. 5 second; this stand-in has the hour (3) and minute (4) wheels. */
    public void setDisplayType(int[] types) {
    }

    public void setDefaultMillisecond(long millis) {
        calendar.setTimeInMillis(millis);
        hourPicker.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        minutePicker.setValue(calendar.get(Calendar.MINUTE));
    }

    public void setOnDateTimeChangedListener(Function1<Long, ?> listener) {
        this.listener = listener;
    }
}

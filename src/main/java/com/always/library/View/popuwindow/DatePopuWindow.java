// Stand-in for the vendored always-library's DatePopuWindow: small own replacement of the members this app calls; not the library's code.
package com.always.library.View.popuwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.always.library.R;

import java.util.Calendar;

/**
 * Bottom date picker starting at today. type "1" picks year, month and day; any other type picks
 * year and month (day then reports 1). Confirming reports the date with a 1-based month to the
 * listener set at that time and closes the popup; cancelling or touching outside only closes it.
 */
public class DatePopuWindow extends PopupWindow {
    /**
     * Read only when confirm is clicked, so a listener set after construction, or replaced later,
     * is the one that gets the date; when it is null, confirm just closes the popup.
     */
    private OnCheckListener onCheckListener;
    private final NumberPicker npYear;
    private final NumberPicker npMonth;
    private final NumberPicker npDay;

    public DatePopuWindow(Context context, String type) {
        // The last argument makes the popup focusable, so it takes key input and the back key can
        // close it; the width spans the screen and the height wraps the wheels.
        super(LayoutInflater.from(context).inflate(R.layout.popu_date, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        setOutsideTouchable(true);
        // Giving the popup a non-null background is what lets setOutsideTouchable close it on a
        // touch outside.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        npYear = view.findViewById(R.id.np_year);
        npMonth = view.findViewById(R.id.np_month);
        npDay = view.findViewById(R.id.np_day);
        // The year wheel covers the last twenty years up to the current one, e.g. 2004 to 2024
        // when today is in 2024.
        npYear.setMinValue(year - 20);
        npYear.setMaxValue(year);
        npYear.setValue(year);
        npMonth.setMinValue(1);
        npMonth.setMaxValue(12);
        // Calendar months are 0-based and the wheel is 1-based: January is 0 in Calendar and 1
        // here.
        npMonth.setValue(today.get(Calendar.MONTH) + 1);
        npDay.setMinValue(1);
        // Runs after the year and month wheels have values, so the day wheel's maximum matches the
        // current month before today's day is placed on it.
        updateDayRange();
        npDay.setValue(today.get(Calendar.DAY_OF_MONTH));
        if (!"1".equals(type)) {
            // A hidden day wheel still holds a value; confirm ignores it and reports 1.
            npDay.setVisibility(View.GONE);
        }

        // The day wheel only offers the days of the chosen month.
        NumberPicker.OnValueChangeListener monthChanged = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        };
        // The year is listened to as well because February's length depends on it: 29 days in
        // 2024, 28 in 2023.
        npYear.setOnValueChangedListener(monthChanged);
        npMonth.setOnValueChangedListener(monthChanged);

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_confrim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onCheckListener != null) {
                    int day = npDay.getVisibility() == View.VISIBLE ? npDay.getValue() : 1;
                    onCheckListener.onSelected(npYear.getValue(), npMonth.getValue(), day);
                }
            }
        });
    }

    private void updateDayRange() {
        Calendar month = Calendar.getInstance();
        // clear() drops the time fields of now, leaving only the date set below; subtracting one
        // converts the wheel's 1-based month back to Calendar's.
        month.clear();
        month.set(npYear.getValue(), npMonth.getValue() - 1, 1);
        // If the day shown exceeds the new maximum, NumberPicker lowers it to that maximum: day 31
        // in March becomes 28 after switching to February 2023.
        npDay.setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     * Shows the popup along the bottom of the anchor's window.
     */
    public void showAsBottom(View anchor) {
        // With zero offsets the popup sits flush against the bottom edge.
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void setonCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    public interface OnCheckListener {
        void onSelected(int year, int month, int day);
    }
}

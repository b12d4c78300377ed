/*
 * Stand-in for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView (library not
 * served): a dialog with a title, cancel and submit words, and one number wheel per field that
 * setType asks for (year, month, day, hour, minute, second), starting at the current time. Submit
 * hands the picked Date to the OnTimeSelectListener; fields not shown keep the current time.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder mOptions;
    private final Dialog mDialog;
    private final NumberPicker[] mWheels = new NumberPicker[6];

    public TimePickerView(TimePickerBuilder options) {
        mOptions = options;
        Context context = options.context;
        // The picker is shown in an Android Dialog here; the library by default adds its view onto
        // the activity's decor view and uses a dialog only when asked to.
        mDialog = new Dialog(context);
        mDialog.setCanceledOnTouchOutside(options.outSideCancelable);

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = word(context, options.cancelText);
        TextView title = word(context, options.titleText);
        title.setGravity(Gravity.CENTER);
        final TextView submit = word(context, options.submitText);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) {
                continue;
            }
            // Each wheel is a platform NumberPicker, unlike the library, which draws its own
            // WheelView.
            NumberPicker wheel = new NumberPicker(context);
            int offset = FIELDS[i] == Calendar.MONTH ? 1 : 0;
            wheel.setMinValue(i == 0 ? 1900 : i == 2 ? 1 : offset);
            wheel.setMaxValue(i == 0 ? 2100 : i == 2 ? 31 : now.getActualMaximum(FIELDS[i]) + offset);
            wheel.setValue(now.get(FIELDS[i]) + offset);
            wheel.setWrapSelectorWheel(options.cyclic);
            mWheels[i] = wheel;
            wheels.addView(wheel);
            wheels.addView(word(context, options.labels[i]));
        }
        updateDayRange();
        NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        };
        if (mWheels[0] != null) {
            mWheels[0].setOnValueChangedListener(dayRange);
        }
        if (mWheels[1] != null) {
            mWheels[1].setOnValueChangedListener(dayRange);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOptions.listener != null) {
                    mOptions.listener.onTimeSelect(pickedTime().getTime(), v);
                }
                mDialog.dismiss();
            }
        });

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(bar);
        content.addView(wheels);
        mDialog.setContentView(content);
    }

    private static TextView word(Context context, String text) {
        TextView view = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText(text);
        return view;
    }

    private Calendar pickedTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MILLISECOND, 0);
        if (mWheels[2] != null) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        for (int i = 0; i < 6; i++) {
            if (mWheels[i] != null) {
                calendar.set(FIELDS[i], mWheels[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            }
        }
        return calendar;
    }

    /** The day wheel ends at the last day of the picked month. */
    private void updateDayRange() {
        if (mWheels[2] == null) {
            return;
        }
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        if (mWheels[0] != null) {
            month.set(Calendar.YEAR, mWheels[0].getValue());
        }
        if (mWheels[1] != null) {
            month.set(Calendar.MONTH, mWheels[1].getValue() - 1);
        }
        mWheels[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void show() {
        mDialog.show();
    }
}

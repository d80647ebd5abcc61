// Stand-in for the TimePickerDialog picker library (not served by Maven Central): a bottom dialog with one wheel per field of its Type, which hands the picked time to the OnDateSetListener.
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jzxiang.pickerview.adapters.WheelViewAdapter;
import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.jzxiang.pickerview.wheel.WheelView;

import java.util.Calendar;

/**
 * The wheels offer only values between the minimum and the maximum time: a month wheel, for
 * example, starts at the minimum's month while the minimum's year is selected. The picked time
 * keeps the day and time of day of the current time, within the month picked and the range.
 */
public class TimePickerDialog extends DialogFragment {

    private PickerConfig config;
    private int[] fields;
    private WheelView[] wheels;
    /** The value of each wheel's first item. */
    private int[] lows;
    private Calendar selected;

    public TimePickerDialog() {
        // Keeps the configuration, with its listener, across a configuration change.
        setRetainInstance(true);
    }

    private static TimePickerDialog newInstance(PickerConfig config) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.config = config;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (config == null) {
            config = new PickerConfig();
        }
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(createView(getActivity()));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private View createView(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(config.mThemeColor);
        int red = Color.red(config.mThemeColor);
        int green = Color.green(config.mThemeColor);
        int blue = Color.blue(config.mThemeColor);
        // Dark text on a light theme colour, white text on a dark one.
        int textColor = (red * 299 + green * 587 + blue * 114) / 1000 > 160 ? 0xFF333333 : Color.WHITE;
        TextView cancel = barText(context, config.mCancelString, textColor);
        cancel.setOnClickListener(v -> dismiss());
        TextView sure = barText(context, config.mSureString, textColor);
        sure.setOnClickListener(v -> {
            if (config.mCallBack != null) {
                config.mCallBack.onDateSet(this, pickedMillis());
            }
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(barText(context, config.mTitleString, textColor),
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(sure);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 44)));

        // Only year and month wheels are built in this stub, as YEAR_MONTH is its sole Type; the
        // library also offers types such as ALL, which add day, hour and minute wheels.
        switch (config.mType) {
            case YEAR_MONTH:
            default:
                fields = new int[]{Calendar.YEAR, Calendar.MONTH};
                break;
        }
        LinearLayout row = new LinearLayout(context);
        wheels = new WheelView[fields.length];
        lows = new int[fields.length];
        for (int i = 0; i < fields.length; i++) {
            wheels[i] = new WheelView(context);
            wheels[i].setConfig(config);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        selected = calendar(Math.max(config.mMinMillseconds, Math.min(config.mMaxMillseconds, config.mCurrentMillseconds)));
        updateWheels(0);
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private static TextView barText(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(context, 16), 0, dp(context, 16), 0);
        return view;
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    private static Calendar calendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    /**
     * Gives the wheels from index from on their range, which depends on the values picked before
     * them, and keeps each value within it.
     */
    private void updateWheels(int from) {
        Calendar min = calendar(config.mMinMillseconds);
        Calendar max = calendar(config.mMaxMillseconds);
        boolean atMin = true;
        boolean atMax = true;
        for (int i = 0; i < fields.length; i++) {
            int field = fields[i];
            if (i >= from) {
                int low = atMin ? min.get(field) : selected.getActualMinimum(field);
                int high = atMax ? max.get(field) : selected.getActualMaximum(field);
                int value = Math.max(low, Math.min(high, selected.get(field)));
                setField(field, value);
                lows[i] = low;
                final int index = i;
                wheels[i].setOnChangedListener(null);
                wheels[i].setViewAdapter(new RangeAdapter(low, high, field == Calendar.MONTH ? 1 : 0,
                        field == Calendar.YEAR ? config.mYear : config.mMonth));
                wheels[i].setCurrentItem(value - low);
                wheels[i].setOnChangedListener((wheel, oldItem, newItem) -> {
                    setField(fields[index], lows[index] + newItem);
                    updateWheels(index + 1);
                });
            }
            atMin &= selected.get(field) == min.get(field);
            atMax &= selected.get(field) == max.get(field);
        }
    }

    /** Sets a field of the picked time, keeping the day within the month. */
    private void setField(int field, int value) {
        int day = selected.get(Calendar.DAY_OF_MONTH);
        selected.set(Calendar.DAY_OF_MONTH, 1);
        selected.set(field, value);
        selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    private long pickedMillis() {
        return Math.max(config.mMinMillseconds, Math.min(config.mMaxMillseconds, selected.getTimeInMillis()));
    }

    /** Consecutive numbers from low to high, shown plus shift and followed by label. */
    private static class RangeAdapter implements WheelViewAdapter {
        private final int low;
        private final int high;
        private final int shift;
        private final String label;

        RangeAdapter(int low, int high, int shift, String label) {
            this.low = low;
            this.high = high;
            this.shift = shift;
            this.label = label == null ? "" : label;
        }

        @Override
        public int getItemsCount() {
            return high - low + 1;
        }

        @Override
        public CharSequence getItemText(int index) {
            return (low + index + shift) + label;
        }
    }

    public static class Builder {
        private final PickerConfig config = new PickerConfig();

        public Builder setCallBack(OnDateSetListener listener) {
            config.mCallBack = listener;
            return this;
        }

        public Builder setCancelStringId(String text) {
            config.mCancelString = text;
            return this;
        }

        public Builder setSureStringId(String text) {
            config.mSureString = text;
            return this;
        }

        public Builder setTitleStringId(String text) {
            config.mTitleString = text;
            return this;
        }

        /** Shown after each year. */
        public Builder setYearText(String text) {
            config.mYear = text;
            return this;
        }

        /** Shown after each month. */
        public Builder setMonthText(String text) {
            config.mMonth = text;
            return this;
        }

        /** Whether the wheels wrap around from their last item to their first. */
        public Builder setCyclic(boolean cyclic) {
            config.mCyclic = cyclic;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            config.mMinMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            config.mMaxMillseconds = millseconds;
            return this;
        }

        /** The time selected when the dialog opens. */
        public Builder setCurrentMillseconds(long millseconds) {
            config.mCurrentMillseconds = millseconds;
            return this;
        }

        public Builder setThemeColor(int color) {
            config.mThemeColor = color;
            return this;
        }

        public Builder setType(Type type) {
            config.mType = type;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            config.mWheelTVNormalColor = color;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            config.mWheelTVSelectorColor = color;
            return this;
        }

        /** In sp. */
        public Builder setWheelItemTextSize(int size) {
            config.mWheelTVSize = size;
            return this;
        }

        public TimePickerDialog build() {
            return newInstance(config);
        }
    }
}

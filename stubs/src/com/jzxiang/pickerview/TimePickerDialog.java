// Stand-in for jzxiang pickerview's com.jzxiang.pickerview.TimePickerDialog (the project's modified copy is served by no registry): a dialog with month/day/hour wheels that returns the picked time in millis.
package com.jzxiang.pickerview;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * Title bar in the theme colour with "取消" (dismiss) and "确定" (report and dismiss); below it
 * NumberPickers for month, day and hour, set to now each time the dialog shows. The reported time
 * is in the current year, at minute 0. If the callback is lost (the fragment was recreated), an
 * activity that implements OnDateSetListener gets the time.
 */
public class TimePickerDialog extends DialogFragment {
    private static final String ARG_TITLE = "title";
    private static final String ARG_THEME_COLOR = "themeColor";

    private OnDateSetListener callBack;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;
    private NumberPicker hourPicker;

    public static class Builder {
        private String title = "";
        private Type type = Type.MONTH_DAY_HOUR;
        private int themeColor = Color.DKGRAY;
        private OnDateSetListener callBack;

        public Builder setTitleStringId(String title) {
            this.title = title;
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder setCallBack(OnDateSetListener callBack) {
            this.callBack = callBack;
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            Bundle args = new Bundle();
            args.putString(ARG_TITLE, title);
            args.putInt(ARG_THEME_COLOR, themeColor);
            dialog.setArguments(args);
            dialog.callBack = callBack;
            return dialog;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        int themeColor = args.getInt(ARG_THEME_COLOR, Color.DKGRAY);
        int pad = dp(12);

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(getContext());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(themeColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText("取消", pad);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView title = barText(args.getString(ARG_TITLE, ""), pad);
        title.setGravity(Gravity.CENTER);
        TextView sure = barText("确定", pad);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportPicked();
                dismiss();
            }
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(sure);
        root.addView(bar);

        Calendar now = Calendar.getInstance();
        LinearLayout wheels = new LinearLayout(getContext());
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        wheels.setPadding(pad, pad, pad, pad);
        monthPicker = wheel(wheels, 1, 12, now.get(Calendar.MONTH) + 1, "月");
        dayPicker = wheel(wheels, 1, daysIn(now.get(Calendar.MONTH) + 1), now.get(Calendar.DAY_OF_MONTH), "日");
        hourPicker = wheel(wheels, 0, 23, now.get(Calendar.HOUR_OF_DAY), "时");
        monthPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                dayPicker.setMaxValue(daysIn(newVal));
            }
        });
        root.addView(wheels);
        return root;
    }

    /** The picked month, day and hour of the current year, minute 0, as millis. */
    private void reportPicked() {
        Calendar picked = Calendar.getInstance();
        picked.set(Calendar.MONTH, monthPicker.getValue() - 1);
        picked.set(Calendar.DAY_OF_MONTH, Math.min(dayPicker.getValue(), daysIn(monthPicker.getValue())));
        picked.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
        picked.set(Calendar.MINUTE, 0);
        picked.set(Calendar.SECOND, 0);
        picked.set(Calendar.MILLISECOND, 0);
        OnDateSetListener listener = callBack;
        if (listener == null && getActivity() instanceof OnDateSetListener) {
            listener = (OnDateSetListener) getActivity();
        }
        if (listener != null) {
            listener.onDateSet(this, picked.getTimeInMillis());
        }
    }

    private int daysIn(int month) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.MONTH, month - 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private NumberPicker wheel(LinearLayout parent, int min, int max, int value, String unit) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(picker);
        TextView label = new TextView(getContext());
        label.setText(unit);
        label.setPadding(dp(4), 0, dp(12), 0);
        parent.addView(label);
        return picker;
    }

    private TextView barText(String text, int pad) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(16);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}

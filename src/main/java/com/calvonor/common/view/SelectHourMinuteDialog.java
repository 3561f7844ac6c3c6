/*
 * Shows a bottom-anchored dialog with two wheels for picking an hour and a minute, and reports the
 * chosen pair through SelectHourListener on confirm. Each constructor calls init, which inflates
 * the layout, sets up the window, fills default lists when none were given, builds the wheel
 * adapters and then attaches the button listeners. Wheel change callbacks keep hourValue and
 * minuteValue as indices into mHourDatas and mMinuteDatas. Confirm turns those indices back into
 * the strings at those positions.
 */
package com.calvonor.common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calvonor.common.R;
import com.calvonor.common.commonutils.DensityUtil;
import com.calvonor.common.view.wheelview.OnWheelChangedListener;
import com.calvonor.common.view.wheelview.WheelView;
import com.calvonor.common.view.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectHourMinuteDialog extends Dialog {

    TextView selectProvinceTitle;
    TextView selectOpenTimeCancel;
    TextView selectOpenTimeConfirm;
    WheelView wvSelectOpenHourRollTime;
    WheelView wvSelectOpenMinuteRollTime;

    protected List<String> mHourDatas;//小时集合
    protected List<String> mMinuteDatas;//分钟集合

    private int hourValue; //小时
    private int minuteValue; //分钟

    /**
     * Any value other than these four leaves both wheels and both indices at their starting
     * position.
     */
    private int type = -1; //-1默认滚动到第一项   0默认滚动到7点  1默认滚动到18点   2默认滚动到23点

    private SelectHourListener selectHourListener;

    private String selectHour;
    private String selectMinute;


    public void setSelectHourListener(SelectHourListener selectCityListener) {
        this.selectHourListener = selectCityListener;
    }

    public interface SelectHourListener {
        void selectHourCallback(String hour, String minute);
    }

    /**
     * Uses the generated 00 to 23 and 00 to 59 lists, and type picks the starting hour.
     */
    public SelectHourMinuteDialog(Context context, int type) {
        super(context, R.style.select_data_time_dialog);
        this.type = type;
        init();
    }

    /**
     * Leaves type at -1, so both wheels start at their first item; a null list here is replaced by
     * the generated default in initDate.
     */
    public SelectHourMinuteDialog(Context context, List<String> mHourDatas, List<String> mMinuteDatas) {
        super(context, R.style.select_data_time_dialog);
        this.mHourDatas = mHourDatas;
        this.mMinuteDatas = mMinuteDatas;
        init();
    }


    private void init() {
        View initView = LayoutInflater.from(getContext()).inflate(R.layout.view_select_openingtime, null);
        selectOpenTimeCancel = initView.findViewById(R.id.choose_time_select_cancel);
        selectOpenTimeConfirm = initView.findViewById(R.id.choose_time_select_confirm);
        wvSelectOpenHourRollTime = initView.findViewById(R.id.wv_choose_time_select_hour);
        wvSelectOpenMinuteRollTime = initView.findViewById(R.id.wv_choose_time_select_minute);
        selectProvinceTitle = initView.findViewById(R.id.select_open_time_title);
        selectProvinceTitle.setText("选择时间");

        this.setContentView(initView);
        configurationWindow();

        // initDate must run before setDateView, since the adapters are built from mHourDatas and
        // mMinuteDatas.
        initDate();
        setDateView();
        initListener();
    }

    private void initListener() {
        selectOpenTimeConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectHourListener != null) {
                    // Looks up the strings at the remembered wheel indices; with the default
                    // lists, indices 7 and 30 give "07" and "30". The listener is called before
                    // dismiss.
                    selectHourListener.selectHourCallback(mHourDatas.get(hourValue), mMinuteDatas.get(minuteValue));
                }
                dismiss();
            }
        });
        selectOpenTimeCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    private void configurationWindow() {
        Window select_window = this.getWindow();
        select_window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = select_window.getAttributes();
        // MATCH_PARENT width makes the bottom-anchored window span the full screen width.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        select_window.setAttributes(lp);

    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Performs the same callback and dismiss as the confirm button listener set in initListener.
     */
    public void confirmClick(View view) {
        if (selectHourListener != null) {
            selectHourListener.selectHourCallback(mHourDatas.get(hourValue), mMinuteDatas.get(minuteValue));
        }
        dismiss();
    }

    public void canvelClick(View view) {
        dismiss();
    }

    private void setDateView() {
        ArrayWheelAdapter arrayWheelAdapter = new ArrayWheelAdapter<String>(getContext(), mHourDatas.toArray());
        arrayWheelAdapter.setTextSize(DensityUtil.dip2px(7));
        wvSelectOpenHourRollTime.setViewAdapter(arrayWheelAdapter);
        wvSelectOpenHourRollTime.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Stores only the position, not the string; the string is looked up when the user
                // confirms.
                hourValue = newValue;
            }
        });


        ArrayWheelAdapter minuteAdapter = new ArrayWheelAdapter<String>(getContext(), mMinuteDatas.toArray());
        minuteAdapter.setTextSize(DensityUtil.dip2px(7));
        wvSelectOpenMinuteRollTime.setViewAdapter(minuteAdapter);
        wvSelectOpenMinuteRollTime.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                minuteValue = newValue;
            }
        });
        //初始化滚动位置
        if (type == -1) {
            wvSelectOpenHourRollTime.setCurrentItem(0);
            wvSelectOpenMinuteRollTime.setCurrentItem(0);
            hourValue = 0;
            minuteValue = 0;
        } else if (type == 0) {
            // hourValue is set together with the wheel position because confirm reads hourValue,
            // not the wheel. Presets 0, 1 and 2 use indices 7, 18 and 23 into mHourDatas, so they
            // need a list of at least 24 hours; with the default list, index 7 is "07".
            wvSelectOpenHourRollTime.setCurrentItem(7);
            wvSelectOpenMinuteRollTime.setCurrentItem(0);
            hourValue = 7;
            minuteValue = 0;
        } else if (type == 1) {
            wvSelectOpenHourRollTime.setCurrentItem(18);
            wvSelectOpenMinuteRollTime.setCurrentItem(0);
            hourValue = 18;
            minuteValue = 0;
        } else if (type == 2) {
            wvSelectOpenHourRollTime.setCurrentItem(23);
            wvSelectOpenMinuteRollTime.setCurrentItem(0);
            hourValue = 23;
            minuteValue = 0;
        }

    }

    private void initDate() {
        if (mHourDatas == null) {
            mHourDatas = new ArrayList<String>();
            // Hours below 10 get a leading zero, so the list runs "00", "01" … "09", "10" … "23",
            // 24 entries in all.
            for (int i = 0; i < 24; i++) {
                if (i < 10) {
                    mHourDatas.add("0" + i);
                } else {
                    mHourDatas.add(i + "");
                }
            }
        }

        if (mMinuteDatas == null) {
            mMinuteDatas = new ArrayList<String>();
            // The same padding gives 60 minute entries, "00" through "59".
            for (int i = 0; i < 60; i++) {
                if (i < 10) {
                    mMinuteDatas.add("0" + i);
                } else {
                    mMinuteDatas.add(i + "");
                }
            }
        }

    }

}

/*
 * Collects the settings for a new promotion: a time mode, start and end times, and two price
 * fields. It passes them as raw text to the presenter's checkReduceInput. The presenter answers
 * through the View callbacks. returnActivityInfo leads to a success alert that closes the screen,
 * while errorAlert and showErrorTip report problems. A single month-day-hour picker serves both
 * time fields, and the shared textInt index decides which field it writes to. initView must fill
 * timeText before initCustomTime writes the default start time, and it must build the picker
 * before the time rows can be tapped.
 */
package com.galtanor.business.ui.activitys.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.calvonor.common.base.BaseActivity;
import com.calvonor.common.commonutils.TimeDateUtils;
import com.galtanor.business.R;
import com.galtanor.business.databinding.ActivityReduceBinding;
import com.galtanor.business.model.BusinessDetailsInfo;
import com.galtanor.business.model.order.AppActivityInfo;
import com.galtanor.business.ui.activitys.contract.NewActivityContract;
import com.galtanor.business.ui.activitys.model.NewActivityModel;
import com.galtanor.business.ui.activitys.present.NewActivitylPresenter;

/**
 * 新建满减
 */

public class NewReduceActivity extends BaseActivity<NewActivitylPresenter, NewActivityModel> implements NewActivityContract.View, OnDateSetListener {

    private ActivityReduceBinding activityReduceBinding;
    /**
     * Becomes 0 when rb_all_time is checked and 1 for any other radio button. It keeps the int
     * default 0 until the group reports a change, and it is sent as the first argument to
     * checkReduceInput.
     */
    private int timeType; //切换变量
    //选择时间弹框
    TimePickerDialog mDialogMonthDayHour;
    /**
     * Index into timeText. The start row sets it to 0 and the end row sets it to 1 before the
     * picker opens, and onDateSet writes to timeText[textInt].
     */
    private int textInt;
    private Context mContext;   //DialogContext
    /**
     * Slot 0 holds the start time view and slot 1 holds the end time view, both assigned in
     * initView.
     */
    private TextView[] timeText = new TextView[2];
    private AlertDialog.Builder builder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reduce;
    }

    @Override
    public void initPresenter() {
        // Binds this view and the model into the presenter before any presenter call is made.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mContext = this;
        // BaseActivity exposes the binding generically, so it is cast to this layout's binding
        // type here.
        activityReduceBinding = (ActivityReduceBinding) mViewDataBinding;
        // These must be assigned before initCustomTime, which writes into timeText[0].
        timeText[0] = activityReduceBinding.tvTimeStart;
        timeText[1] = activityReduceBinding.tvTimeEnd;
        activityReduceBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        activityReduceBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnNext();
            }
        });

        //设置时间
        activityReduceBinding.rgActivityTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Any checked id other than rb_all_time falls into the else branch and is treated
                // as a custom time range.
                if (checkedId == R.id.rb_all_time) {
                    setTimeGone();
                    timeType = 0;
                } else {
                    setTimeVisible();
                    timeType = 1;
                }
            }
        });

        activityReduceBinding.llTimeStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // textInt is set before show, so the later onDateSet callback fills the start
                // field. The fragment tag becomes "0".
                textInt = 0;
                mDialogMonthDayHour.show(getSupportFragmentManager(), String.valueOf(textInt));
            }
        });

        activityReduceBinding.llTimeEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textInt = 1;
                mDialogMonthDayHour.show(getSupportFragmentManager(), String.valueOf(textInt));
            }
        });

        // The click handlers above use mDialogMonthDayHour, and it is created here before initView
        // returns and any click can arrive.
        initTimePick();
        initCustomTime();
    }

    //下一步
    private void btnNext() {
        // Field text is passed unchanged, so an empty field arrives as "" and the presenter checks
        // the values.
        mPresenter.checkReduceInput(timeType,
                timeText[0].getText().toString(),
                timeText[1].getText().toString(),
                activityReduceBinding.etReduceFullPrice.getText().toString(),
                activityReduceBinding.etReduceSubPrice.getText().toString()
        );
    }

    //初始化 自定义时间
    private void initCustomTime() {
        // Only the start time is given a default, the current time. The end time keeps whatever
        // the layout shows.
        timeText[0].setText(TimeDateUtils.longToTimeHour(System.currentTimeMillis()));
    }

    //初始化时间弹框
    private void initTimePick() {
        // Picks month, day and hour. setCallBack(this) routes the chosen time to onDateSet.
        mDialogMonthDayHour = new TimePickerDialog.Builder()
                .setTitleStringId(getString(R.string.select_time))
                .setType(Type.MONTH_DAY_HOUR)
                .setThemeColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setCallBack(this)
                .build();
    }

    //设置时间隐藏
    private void setTimeGone() {
        activityReduceBinding.viewLineOne.setVisibility(View.GONE);
        activityReduceBinding.viewLineTwo.setVisibility(View.GONE);
        activityReduceBinding.llTimeStart.setVisibility(View.GONE);
        activityReduceBinding.llTimeEnd.setVisibility(View.GONE);
    }

    //设置时间可见
    private void setTimeVisible() {
        activityReduceBinding.viewLineOne.setVisibility(View.VISIBLE);
        activityReduceBinding.viewLineTwo.setVisibility(View.VISIBLE);
        activityReduceBinding.llTimeStart.setVisibility(View.VISIBLE);
        activityReduceBinding.llTimeEnd.setVisibility(View.VISIBLE);
    }

    //时间选择返回
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long time) {
        // Formats the picked milliseconds with the same longToTimeHour format used for the default
        // start time.
        timeText[textInt].setText(TimeDateUtils.longToTimeHour(time));
    }

    @Override
    public void showErrorTip(String content) {
        showShortToast(content);
    }

    @Override
    public void showProgressDialog(String msg) {
        // The message argument is ignored; only the base progress dialog is shown.
        startProgressDialog();
    }

    @Override
    public void dimissDialog() {
        stopProgressDialog();
    }

    //请求成功 新增活动返回
    @Override
    public void returnActivityInfo(AppActivityInfo appActivityInfo) {
        // A created promotion returned by the presenter triggers the confirmation dialog.
        operateSuccessAlert();
    }

    @Override
    public void returnBizDetail(BusinessDetailsInfo bizInfo) {

    }

    @Override
    public void errorAlert(String msg) {
        // Each call builds a new builder and replaces the field, so the field only refers to the
        // latest dialog.
        builder = new AlertDialog.Builder(mContext);
        builder.setTitle(msg);
        builder.setPositiveButton(getString(R.string.ok_str), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void operateSuccessAlert() {
        builder = new AlertDialog.Builder(mContext);
        builder.setMessage(getString(R.string.add_activity_reduce_success));
        builder.setPositiveButton(getString(R.string.ok_str), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Closing the confirmation also finishes the activity, ending the creation flow.
                finish();
            }
        });
        builder.show();
    }
}

/*
 * Shows and edits one full-reduction activity: on creation it fills default one-week dates, builds
 * the date picker and asks the presenter for the activity whose id comes from the launching
 * intent. The presenter answers through returnActivityDetail, which fills the price fields, the
 * period radio group and the date texts and keeps the loaded record. The confirm button sends the
 * edited values back through checkReduceInput, the title's right button deletes the activity after
 * a prompt, and both results come back through returnAlertResult and returnDelResult.
 */
package com.galtanor.business.ui.activitys.activity;

import android.content.DialogInterface;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.calvonor.common.base.BaseActivity;
import com.calvonor.common.commonutils.StringUtil;
import com.calvonor.common.commonutils.TimeDateUtils;
import com.galtanor.business.R;
import com.galtanor.business.databinding.ActivityFullCutDetailBinding;
import com.galtanor.business.model.order.AppActivityInfo;
import com.galtanor.business.ui.activitys.contract.DetailActivityContract;
import com.galtanor.business.ui.activitys.model.DetailActivityModel;
import com.galtanor.business.ui.activitys.presenter.DetailActivityPresenter;

/**
 * 满减
 */

public class DetailFullCutActivity extends BaseActivity<DetailActivityPresenter,DetailActivityModel> implements DetailActivityContract.View, OnDateSetListener {
    private ActivityFullCutDetailBinding fullCutDetailBinding;
    private int activityid;
    private AppActivityInfo activityInfoObj;//上面赋值，点击确认时候使用
    /**
     * Index 0 holds the start-date view and index 1 the end-date view; onDateSet writes into the
     * entry chosen by textInt.
     */
    private TextView[] timeText = new TextView[2];

    private AlertDialog.Builder builder;

    TimePickerDialog mDialogMonthDayHour;
    /**
     * Which entry of timeText the next picked date goes to: 0 for start, 1 for end.
     */
    private int textInt;
    /**
     * 0 means the all-time option and 1 the custom period; passed unchanged to the presenter on
     * confirm.
     */
    private int timeType;
    /**
     * Formatted creation time of the loaded activity, set only in returnActivityDetail and passed
     * on confirm; it stays null until the detail arrives.
     */
    private String startDate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_full_cut_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        // timeText must be filled here before initCustomTime or onDateSet touch it.
        fullCutDetailBinding = (ActivityFullCutDetailBinding) mViewDataBinding;
        timeText[0] = fullCutDetailBinding.tvTimeStart;
        timeText[1] = fullCutDetailBinding.tvTimeEnd;

        // 头部
        fullCutDetailBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fullCutDetailBinding.easeTitle.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dialog();
            }
        });

        // “营业时段”
        fullCutDetailBinding.rgOpeningTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkId) {
                // Any checked id other than the all-time button is handled as the custom period.
                if(checkId == R.id.rb_all_time){
                    timeType = 0;
                    setTimeGone();
                }else{
                    timeType = 1;
                    setTimeVisible();
                    // An end text starting with "2100" is what returnActivityDetail writes for the
                    // all-time option, so moving to custom swaps it for a prompt rather than
                    // keeping that date.
                    if(!StringUtil.isEmpty(fullCutDetailBinding.tvTimeEnd.getText().toString()) &&
                            fullCutDetailBinding.tvTimeEnd.getText().toString().startsWith("2100")){
                        fullCutDetailBinding.tvTimeEnd.setText("请选择活动结束时间");
                    }
                }
            }
        });

        fullCutDetailBinding.llTimeStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textInt=0;
                // The shared picker dialog is built in initTimePick below; these listeners only
                // run on a click, after initView has finished.
                mDialogMonthDayHour.show(getSupportFragmentManager(), String.valueOf(0));
            }
        });
        fullCutDetailBinding.llTimeEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textInt=1;
                mDialogMonthDayHour.show(getSupportFragmentManager(), String.valueOf(1));
            }
        });

        // 初始化时间
        initCustomTime();
        initTimePick();
        initData();
        initListener();

    }

    private void initListener() {
        // 下一步
        fullCutDetailBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmEdit();
            }
        });
    }

    private void confirmEdit() {
        // Nothing is sent until the detail has loaded, because the promotion type comes from the
        // loaded record.
        if(activityInfoObj!=null){
            if (TextUtils.isEmpty(fullCutDetailBinding.etReduceFullPrice.getText().toString())) {
                showErrorTip("请输入满金额");
            } else if (TextUtils.isEmpty(fullCutDetailBinding.etReduceSubPrice.getText().toString())) {
                showErrorTip("请输入减金额");
            } else {
                // The date texts are sent as they are shown, including the hidden ones when the
                // all-time option is chosen; all further checks are left to the presenter.
                mPresenter.checkReduceInput(activityid, startDate, activityInfoObj.promotetype,
                        timeType, timeText[0].getText().toString(), timeText[1].getText().toString(),
                        fullCutDetailBinding.etReduceFullPrice.getText().toString(),
                        fullCutDetailBinding.etReduceSubPrice.getText().toString());
            }
        }
    }

    /**
     * 活动时间默认值（一周）
     */
    private void initCustomTime() {
        timeText[0].setText(TimeDateUtils.longToTimeMin(System.currentTimeMillis()));
        // The offset is 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, which still fits in an int
        // before it is added to the long clock value.
        timeText[1].setText(TimeDateUtils.longToTimeMin(System.currentTimeMillis() + 7 * 24 * 60 * 60 * 1000));
    }

    /**
     * 初始化时间控件
     */
    private void initTimePick() {
        mDialogMonthDayHour = new TimePickerDialog.Builder()
                .setTitleStringId(getString(R.string.setting_activity_time))
                .setType(Type.MONTH_DAY_HOUR)
                .setThemeColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setCallBack(this)
                .build();
    }

    private void initData(){
        // With no "activityid" extra the value is -1; then no detail is requested, activityInfoObj
        // stays null and confirm does nothing.
        activityid = getIntent().getExtras().getInt("activityid", -1);
        if(activityid!=-1) mPresenter.getActivityDetail(activityid);
    }

    @Override
    public void showErrorTip(String tip) {
        showShortToast(tip);
    }

    @Override
    public void showProgressDialog(String progressTip) {
        stopProgressDialog();
    }

    @Override
    public void errorAlert(String errorMsg) {
        builder = new AlertDialog.Builder(mContext);
        builder.setTitle(errorMsg);
        builder.setPositiveButton(getString(R.string.ok_str), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void returnDelResult(Boolean jsonStr) {
        // A false result shows nothing and leaves the screen open.
        if(jsonStr){
            showErrorTip("删除活动成功");
            finish();
        }
    }

    @Override
    public void returnActivityDetail(AppActivityInfo appActivityInfo) {
        if(appActivityInfo!=null){
            this.activityInfoObj = appActivityInfo;
            fullCutDetailBinding.etReduceFullPrice.setText(appActivityInfo.conditionprice+"");
            fullCutDetailBinding.etReduceSubPrice.setText(appActivityInfo.discount+"");
            //判断营业时间(使用结束时间来做判断)
            Long endTime = Long.parseLong(appActivityInfo.endtimet);
            String endDate = TimeDateUtils.longToTimeMin(endTime);
            Log.d("tester", "endDate---->" + endDate);
            // An end date whose formatted text starts with "2100" is read as the all-time option.
            if(endDate.startsWith("2100")){//营业时间选择“一直营业”
                // Checking a radio button fires the group's listener when the checked id changes,
                // which also sets timeType and the visibility; the explicit calls below set the
                // same state.
                fullCutDetailBinding.rbAllTime.setChecked(true);
                setTimeGone();
                timeType=0;
                fullCutDetailBinding.tvTimeEnd.setText(endDate);
            }else{// 营业时间选择“自定义”
                // The custom period starts at createtimet; this local startDate hides the field,
                // which is assigned from starttimet further down.
                Long startTime = Long.parseLong(appActivityInfo.createtimet);
                String startDate = TimeDateUtils.longToTimeMin(startTime);
                fullCutDetailBinding.tvTimeStart.setText(startDate);
                fullCutDetailBinding.tvTimeEnd.setText(endDate);
                setTimeVisible();
                // The end text was already set, and it does not start with "2100", so the listener
                // keeps it.
                fullCutDetailBinding.rbCustomTime.setChecked(true);
                timeType=1;
            }
            //活动创建时间
            Long startTime = Long.parseLong(appActivityInfo.starttimet);
            // This field, not the local one above, is what confirmEdit passes to the presenter.
            startDate = TimeDateUtils.longToTimeMin(startTime);
            fullCutDetailBinding.tvActivityCreateTime.setText("活动创建时间：" + startDate);
        }
    }

    @Override
    public void returnAlertResult(AppActivityInfo appActivityInfo) {
        // A null record is treated as a failed edit and keeps the screen open for another try.
        if(appActivityInfo != null){
            showShortToast("修改活动成功");
            finish();
        }else{
            showShortToast("修改活动失败，请重试");
        }

    }

    /**
     * 隐藏时间
     */
    private void setTimeGone() {
        // Hides both divider lines together with the two date rows, so the all-time option shows
        // no date inputs.
        fullCutDetailBinding.viewLineOne.setVisibility(View.GONE);
        fullCutDetailBinding.viewLineTwo.setVisibility(View.GONE);
        fullCutDetailBinding.llTimeStart.setVisibility(View.GONE);
        fullCutDetailBinding.llTimeEnd.setVisibility(View.GONE);
    }

    /**
     * 显示时间
     */
    private void setTimeVisible() {
        fullCutDetailBinding.viewLineOne.setVisibility(View.VISIBLE);
        fullCutDetailBinding.viewLineTwo.setVisibility(View.VISIBLE);
        fullCutDetailBinding.llTimeStart.setVisibility(View.VISIBLE);
        fullCutDetailBinding.llTimeEnd.setVisibility(View.VISIBLE);
    }

    /**
     * 删除对话框
     */
    protected void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否删除该活动?");
        builder.setTitle("提示");

        // With cancel turned off, the prompt closes only through its two buttons.
        builder.setCancelable(false);
        builder.setPositiveButton("确认",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The delete call is skipped when no activity id was passed in.
                        if(activityid!=-1){
                            mPresenter.deleteActivity(activityid);
                        }
                    }
                });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }


    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Writes the formatted time into the row whose click opened the picker, as recorded in
        // textInt.
        timeText[textInt].setText(TimeDateUtils.longToTimeMin(millseconds));
    }
}

/*
 * Loads one promotion by the "activityid" extra, lets the user edit its condition price, discount
 * and time window, and deletes it after confirmation. initView wires the listeners, fills both
 * time labels with defaults, builds the picker, then asks the presenter for details. The presenter
 * answers through returnActivityDetail, returnAlertResult or returnDelResult. timeType, textInt,
 * startDate and activityInfoObj are shared between these callbacks and the click handlers.
 * Submitting does nothing until the details have arrived.
 */
package com.galtanor.business.ui.activitys.activity;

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
import com.calvonor.common.commonutils.StringUtil;
import com.calvonor.common.commonutils.TimeDateUtils;
import com.galtanor.business.R;
import com.galtanor.business.databinding.ActivityDetailDeliveryCutBinding;
import com.galtanor.business.model.order.AppActivityInfo;
import com.galtanor.business.ui.activitys.contract.DetailActivityContract;
import com.galtanor.business.ui.activitys.model.DetailActivityModel;
import com.galtanor.business.ui.activitys.presenter.DetailActivityPresenter;

public class DetailDeliveryCutActivity extends BaseActivity<DetailActivityPresenter, DetailActivityModel> implements DetailActivityContract.View, OnDateSetListener {
    private ActivityDetailDeliveryCutBinding detailDeliveryCutBinding;
    TimePickerDialog mDialogMonthDayHour;
    /**
     * Starttimet from the loaded details, formatted; it is shown as the creation time and passed
     * unchanged to the presenter on submit, and stays null until details load.
     */
    private String startDate;
    /**
     * 0 when the all-time radio is chosen, 1 for custom; it is forwarded to the presenter on
     * submit.
     */
    private int timeType ;//1 自定义时间
    private AlertDialog.Builder builder;
    /**
     * Index into timeText that onDateSet writes to; each label's click handler sets it before
     * showing the picker.
     */
    private int textInt;
    /**
     * -1 when the extra is absent, which skips loading and makes the delete confirmation do
     * nothing.
     */
    private int activityid;
    /**
     * Slot 0 is the start label and slot 1 the end label; the picker callback and submit both go
     * through this array.
     */
    private TextView[] timeText =new TextView[2];
    private AppActivityInfo activityInfoObj;

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_delivery_cut;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        detailDeliveryCutBinding = (ActivityDetailDeliveryCutBinding) mViewDataBinding;

        timeText[0] =detailDeliveryCutBinding.tvTimeStart;
        timeText[1] =detailDeliveryCutBinding.tvTimeEnd;

        detailDeliveryCutBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        detailDeliveryCutBinding.easeTitle.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog();
            }
        });
        //启动时间
        detailDeliveryCutBinding.rgOpeningTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // All-time hides the time rows. Custom shows them, and an end label holding a
                // year-2100 date (the all-time value loaded from the server) is replaced by a
                // prompt so a real end must be picked.
                if (i ==R.id.rb_all_time){
                    timeType =0;
                    setTimeGone();
                }else {
                    timeType =1;
                    setTimeVisible();
                    if (!StringUtil.isEmpty(detailDeliveryCutBinding.tvTimeEnd.getText().toString())
                            && detailDeliveryCutBinding.tvTimeEnd.getText().toString().startsWith("2100")){
                        detailDeliveryCutBinding.tvTimeEnd.setText("请选择活动结束时间");
                    }
                }
            }
        });
        detailDeliveryCutBinding.llTimeStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textInt =0;
                // textInt must be set before show, since the shared callback has no other way to
                // tell which label was tapped.
                mDialogMonthDayHour.show(getSupportFragmentManager(),String.valueOf(0));
            }
        });
        detailDeliveryCutBinding.llTimeEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textInt =1;
                mDialogMonthDayHour.show(getSupportFragmentManager(),String.valueOf(1));
            }
        });
        // Order matters: defaults need timeText filled above, the picker must exist before any row
        // is tapped, and initData comes last so loaded values replace the defaults.
        initCustomTime();
        initTimePick();
        initData();

        detailDeliveryCutBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // promotetype comes from the loaded activity, so taps before returnActivityDetail
                // are ignored.
                if (activityInfoObj != null) {
                    mPresenter.checkReduceDeliveryInput(activityid, startDate,
                            activityInfoObj.promotetype, timeType,
                            timeText[0].getText().toString(),
                            timeText[1].getText().toString(),
                            detailDeliveryCutBinding.etReduceFullPrice.getText().toString(),
                            detailDeliveryCutBinding.etReduceSubPrice.getText().toString());
                }
            }
        });
    }

    private void initData() {
        // A missing key yields -1, leaving the default times on screen and activityInfoObj null.
        activityid = getIntent().getExtras().getInt("activityid", -1);
        if (activityid != -1) {
            mPresenter.getActivityDetail(activityid);
        }
    }

    //初始化自定义时间
    private void initCustomTime(){
        timeText[0].setText(TimeDateUtils.longToTimeMin(System.currentTimeMillis()));
        // The end default is now plus 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, i.e. seven days
        // later.
        timeText[1].setText(TimeDateUtils.longToTimeMin(System.currentTimeMillis() + 7 * 24 * 60 * 60 * 1000L));//7天后
    }

    //初始化自定义时间选择器
    private void initTimePick(){
        // One dialog serves both labels; the callback is this activity, so every pick lands in
        // onDateSet.
        mDialogMonthDayHour = new TimePickerDialog.Builder()
                .setTitleStringId(getString(R.string.setting_activity_time))
                .setType(Type.MONTH_DAY_HOUR)
                .setThemeColor(ContextCompat.getColor(mContext,R.color.colorPrimary))
                .setCallBack(this)
                .build();
    }

    private void setTimeGone(){
        detailDeliveryCutBinding.viewLineOne.setVisibility(View.GONE);
        detailDeliveryCutBinding.viewLineTwo.setVisibility(View.GONE);
        detailDeliveryCutBinding.llTimeStart.setVisibility(View.GONE);
        detailDeliveryCutBinding.llTimeEnd.setVisibility(View.GONE);
    }

    private void setTimeVisible(){
        detailDeliveryCutBinding.viewLineOne.setVisibility(View.VISIBLE);
        detailDeliveryCutBinding.viewLineTwo.setVisibility(View.VISIBLE);
        detailDeliveryCutBinding.llTimeStart.setVisibility(View.VISIBLE);
        detailDeliveryCutBinding.llTimeEnd.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorTip(String content) {
        showShortToast(content);
    }

    @Override
    public void showProgressDialog(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void errorAlert(String msg) {
        // The builder field is replaced on each call, and the single OK button only dismisses.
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

    /**
     * 返回删除活动的结果
     * @param delResult
     */
    @Override
    public void returnDelResult(Boolean delResult) {
        // A false result gives no feedback and keeps the screen open.
        if (delResult) {
            showErrorTip("删除活动成功");
            finish();
        }
    }


    /**
     * 返回活动详情
     * @param activityInfo
     */
    @Override
    public void returnActivityDetail(AppActivityInfo activityInfo) {
        if (activityInfo != null) {
            activityInfoObj = activityInfo;
            detailDeliveryCutBinding.etReduceFullPrice.setText(activityInfo.conditionprice + "");
            detailDeliveryCutBinding.etReduceSubPrice.setText(activityInfo.discount + "");
            // endtimet is a string of epoch milliseconds; a non-numeric value makes Long.parseLong
            // throw.
            Long endTime = Long.parseLong(activityInfo.endtimet);
            String endDate = TimeDateUtils.longToTimeMin(endTime);
            // An end date formatted as a year-2100 date means all-time. Checking the radio also
            // fires the listener, which sets timeType 0 and hides the rows; the explicit calls
            // repeat that. The end label still gets the 2100 date so a later switch to custom
            // replaces it with the prompt.
            if (endDate.startsWith("2100")){
                detailDeliveryCutBinding.rbAllTime.setChecked(true);
                setTimeGone();
                timeType =0;
                detailDeliveryCutBinding.tvTimeEnd.setText(endDate);
            }else {
                // The custom start label comes from createtimet, and the local startDate here
                // shadows the field, leaving the field untouched.
                Long startTime = Long.parseLong(activityInfo.createtimet);
                String startDate =TimeDateUtils.longToTimeMin(startTime);
                detailDeliveryCutBinding.tvTimeStart.setText(startDate);
                detailDeliveryCutBinding.tvTimeEnd.setText(endDate);
                setTimeVisible();
                timeType =1;
                detailDeliveryCutBinding.rbCustomTime.setChecked(true);
            }
            // Runs for both modes, so the field always ends up holding starttimet once details
            // load.
            Long startTime = Long.parseLong(activityInfo.starttimet);
            startDate = TimeDateUtils.longToTimeMin(startTime);
            detailDeliveryCutBinding.tvActivityCreateTime.setText("活动创建时间：" + startDate);
        }
    }


    @Override
    public void returnAlertResult(AppActivityInfo data) {
        // A null result means the edit failed; the screen stays so the user can retry.
        if (data != null) {
            showShortToast("修改活动成功");
            finish();
        }else {
            showShortToast("修改活动失败，请重试");
        }
    }

    /**
     * 删除活动确认窗口
     */
    protected void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否删除该活动?");
        builder.setTitle("提示");
        builder.setCancelable(false);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The delete result comes back through returnDelResult, which closes the screen on
                // success.
                if (activityid != -1){
                    mPresenter.deleteActivity(activityid);
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }


    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Only the label text changes; submit reads the chosen times back from these labels.
        timeText[textInt].setText(TimeDateUtils.longToTimeMin(millseconds));
    }
}

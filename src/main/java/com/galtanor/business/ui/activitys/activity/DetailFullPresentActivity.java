/*
 * Lets a merchant view, edit and delete one buy-threshold gift promotion, loaded by the id passed
 * in the launching intent's extras. On start the view wires its controls, fills a default one-week
 * window and asks the presenter for the activity; returnActivityDetail then overwrites the time
 * mode, dates, gift goods and threshold amount with server data. The time-picker callback, the
 * goods picker result and the amount dialog write into shared fields and views. The next button
 * reads these back and hands them to the presenter for checking and saving. Delete and save
 * results come back through returnDelResult and returnAlertResult, and each closes the screen on
 * success.
 */
package com.galtanor.business.ui.activitys.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.calvonor.common.base.BaseActivity;
import com.calvonor.common.commonutils.CollectionUtils;
import com.calvonor.common.commonutils.DensityUtil;
import com.calvonor.common.commonutils.StringUtil;
import com.calvonor.common.commonutils.TimeDateUtils;
import com.galtanor.business.R;
import com.galtanor.business.databinding.ActivityFullPresentDetailBinding;
import com.galtanor.business.model.goods.WaresInfo;
import com.galtanor.business.model.order.AppActivityInfo;
import com.galtanor.business.ui.activitys.contract.DetailActivityContract;
import com.galtanor.business.ui.activitys.model.DetailActivityModel;
import com.galtanor.business.ui.activitys.presenter.DetailActivityPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DetailFullPresentActivity extends BaseActivity<DetailActivityPresenter, DetailActivityModel> implements DetailActivityContract.View, OnDateSetListener {
    private AlertDialog.Builder builder;
    private ActivityFullPresentDetailBinding fullPresentDetailBinding;
    /**
     * Holds the start and end time views so a single picker callback can fill either one by index.
     */
    private TextView[] timeText = new TextView[2];
    /**
     * Index into timeText (0 for start, 1 for end), set by each row's click before the shared
     * picker opens and read in onDateSet.
     */
    private int textInt;
    /**
     * Server start time formatted in minutes, shown as the creation time and passed unchanged to
     * the save check.
     */
    private String startDate;
    /**
     * Stays null until the detail loads, and while it is null the next button does nothing.
     */
    private AppActivityInfo activityInfoObj;
    /**
     * Set to -1 when the intent has no id, and then no load or delete request is made.
     */
    private int activityid;
    private int timeType;    //0代表长久，1代表自定义时间
    /**
     * Recreated by each amount dialog and read by getFullPriceAlert after OK is pressed.
     */
    private EditText ratioEdit;
    private WaresInfo presentWare;
    /**
     * Gift goods sent to the picker as the current choice and to the save check, holding at most
     * one ware after a pick.
     */
    private List<WaresInfo> waresInfoList = new ArrayList<>();
    /**
     * One picker instance serves both time rows, because onDateSet routes the result through
     * textInt.
     */
    TimePickerDialog mDialogMonthDayHour;

    @Override
    public int getLayoutId() {
        return R.layout.activity_full_present_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // The binding comes from the base class, so it must be cast here before any view is
        // touched.
        fullPresentDetailBinding = (ActivityFullPresentDetailBinding) mViewDataBinding;
        timeText[0] = fullPresentDetailBinding.tvTimeStart;
        timeText[1] = fullPresentDetailBinding.tvTimeEnd;
        fullPresentDetailBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initCustomTime();              //首先初始化时间1周
        initTimePick();                   //初始化时间选择控件
        fullPresentDetailBinding.easeTitle.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog();
            }
        });   //右侧删除活动提示
        fullPresentDetailBinding.rgOpeningTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {       //开始修改时间
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == R.id.rb_all_time) {
                    timeType = 0;
                    setTimeGone();
                } else {
                    setTimeVisible();
                    timeType = 1;
                    // An end time starting with 2100 marks a permanent activity, so on switching
                    // to custom it is replaced with a prompt and the user must pick a real end
                    // time.
                    if (!StringUtil.isEmpty(fullPresentDetailBinding.tvTimeEnd.getText().toString()) && fullPresentDetailBinding.tvTimeEnd.getText().toString().startsWith("2100")) {
                        fullPresentDetailBinding.tvTimeEnd.setText("请选择活动结束时间");
                    }
                }
            }
        });
        fullPresentDetailBinding.llTimeStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textInt = 0;
                mDialogMonthDayHour.show(getSupportFragmentManager(), String.valueOf(0));
            }
        });
        fullPresentDetailBinding.llTimeEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textInt = 1;
                mDialogMonthDayHour.show(getSupportFragmentManager(), String.valueOf(1));
            }
        });
        fullPresentDetailBinding.rlChooseGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker runs in single-choice mode and receives the current list so it can
                // show what is already selected, with the result handled as request 100 in
                // onActivityResult.
                Bundle singleBundle = new Bundle();
                singleBundle.putBoolean("isSinggleChoice", true);
                singleBundle.putSerializable("selectWaresList", (Serializable) waresInfoList);
                startActivityForResult(SelectActivityGoodActivity.class, singleBundle, 100);
            }
        });
        fullPresentDetailBinding.llBuyResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //输入金额模式
                setFullPriceAlert();
            }
        });
        // Runs after the default times are set, so loaded server values replace the one-week
        // defaults.
        initData();
        fullPresentDetailBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activityInfoObj != null) {
                    // Time values are read as view text, so a custom end still showing the prompt
                    // string is passed as is for the presenter to judge.
                    mPresenter.checkFullPresentInput(timeType, startDate, activityid, timeText[0].getText().toString(), timeText[1].getText().toString(), waresInfoList, fullPresentDetailBinding.tvBuyResult.getText().toString());
                }
            }
        });
    }

    private void initData() {
        // Missing extra defaults to -1, which skips the detail request.
        activityid = getIntent().getExtras().getInt("activityid", -1);
        if (activityid != -1) {
            mPresenter.getActivityDetail(activityid);
        }
    }

    private void setFullPriceAlert() {
        // A fresh numeric-only field is built each time, prefilled with 50 and the cursor placed
        // after both digits.
        ratioEdit = new EditText(mContext);
        ratioEdit.setMaxEms(5);
        ratioEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        ratioEdit.setText("50");
        ratioEdit.setSelection(2);
        builder = new AlertDialog.Builder(mContext);
        builder.setTitle(getString(R.string.activity_present_buy_money_hint));
        // Only the left and right padding go through dip2px, while the top and bottom 20 are
        // passed as raw pixels.
        builder.setView(ratioEdit, DensityUtil.dip2px(20), 20, DensityUtil.dip2px(80), 20);
        builder.setPositiveButton(getString(R.string.ok_str), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Validation runs only after OK, and a blank entry reopens the dialog through
                // invalidInputAlert.
                getFullPriceAlert();
            }
        });
        builder.show();
    }

    /**
     * Same dialog as setFullPriceAlert, except the cursor sits after the first digit, and it keeps
     * being reshown until OK is pressed with a non-blank value.
     */
    private void invalidInputAlert() {
        ratioEdit = new EditText(mContext);
        ratioEdit.setMaxEms(5);
        ratioEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        ratioEdit.setText("50");
        ratioEdit.setSelection(1);
        builder = new AlertDialog.Builder(mContext);
        builder.setTitle(getString(R.string.activity_present_buy_money_hint));
        builder.setView(ratioEdit, DensityUtil.dip2px(20), 20, DensityUtil.dip2px(80), 20);
        builder.setPositiveButton(getString(R.string.ok_str), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                getFullPriceAlert();
            }
        });
        builder.show();
    }

    private void getFullPriceAlert() {
        // Blank here means empty or whitespace, and in that case tvBuyResult keeps its old value.
        if (StringUtil.isBlank(ratioEdit.getText().toString())) {
            invalidInputAlert();
            return;
        }
        // The digits are stored only as view text, which the next button reads back as the
        // threshold.
        fullPresentDetailBinding.tvBuyResult.setText(ratioEdit.getText().toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers leave the current gift unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    presentWare = (WaresInfo) data.getSerializableExtra("selectWare");
                    if (presentWare != null) {
                        // Clearing before adding keeps the list at exactly one gift, which matches
                        // the single-choice picker.
                        waresInfoList.clear();
                        waresInfoList.add(presentWare);
                        fullPresentDetailBinding.tvPresentResult.setText("已选择赠送商品");
                    }
                    break;
            }
        }

    }

    /**
     * Hides both time rows and their divider lines when the activity has no end date.
     */
    private void setTimeGone() {
        fullPresentDetailBinding.viewLineOne.setVisibility(View.GONE);
        fullPresentDetailBinding.viewLineTwo.setVisibility(View.GONE);
        fullPresentDetailBinding.llTimeStart.setVisibility(View.GONE);
        fullPresentDetailBinding.llTimeEnd.setVisibility(View.GONE);
    }

    private void setTimeVisible() {
        fullPresentDetailBinding.viewLineOne.setVisibility(View.VISIBLE);
        fullPresentDetailBinding.viewLineTwo.setVisibility(View.VISIBLE);
        fullPresentDetailBinding.llTimeStart.setVisibility(View.VISIBLE);
        fullPresentDetailBinding.llTimeEnd.setVisibility(View.VISIBLE);
    }

    /**
     * Confirmation is non-cancelable, so the user must choose confirm or cancel, and only confirm
     * with a loaded id sends the delete.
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
                if (activityid != -1) {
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

    private void initCustomTime() {                      //初始化时间：当前时间到一周后
        // 604800000 ms is 7 × 24 × 3600 × 1000, so the end default is exactly one week after the
        // start.
        timeText[0].setText(TimeDateUtils.longToTimeMin(System.currentTimeMillis()));
        timeText[1].setText(TimeDateUtils.longToTimeMin(System.currentTimeMillis() + 604800000L));
    }

    private void initTimePick() {                              //初始化时间控件
        // The picker offers month, day and hour fields, and it reports back to this activity's
        // onDateSet.
        mDialogMonthDayHour = new TimePickerDialog.Builder().setTitleStringId(getString(R.string.setting_activity_time))
                .setType(Type.MONTH_DAY_HOUR)
                .setThemeColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setCallBack(this)
                .build();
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
        // Stored in the shared builder field, which the amount dialogs also reuse.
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
    public void returnDelResult(Boolean aBoolean) {
        if (aBoolean) {
            showErrorTip("删除活动成功");
            finish();
        }
    }

    @Override
    public void returnActivityDetail(AppActivityInfo appActivityInfo) {
        if (appActivityInfo != null) {
            activityInfoObj = appActivityInfo;
            // endtimet arrives as a numeric string of milliseconds, and a non-numeric value would
            // throw NumberFormatException.
            Long endTime = Long.parseLong(appActivityInfo.endtimet);
            String endDate = TimeDateUtils.longToTimeMin(endTime);
            // The same 2100 marker selects permanent mode and hides the time rows, and the end
            // text is still filled so the radio listener can detect it later.
            if (endDate.startsWith("2100")) {
                fullPresentDetailBinding.rbAllTime.setChecked(true);
                setTimeGone();
                timeType = 0;
                fullPresentDetailBinding.tvTimeEnd.setText(endDate);
            } else {
                // In custom mode the start row shows createtimet, while starttimet below fills the
                // startDate field.
                Long startTime = Long.parseLong(appActivityInfo.createtimet);
                String startDate = TimeDateUtils.longToTimeMin(startTime);
                fullPresentDetailBinding.tvTimeStart.setText(startDate);
                fullPresentDetailBinding.tvTimeEnd.setText(endDate);
                setTimeVisible();
                timeType = 1;
                fullPresentDetailBinding.rbCustomTime.setChecked(true);
            }
            // Parsed in both branches, because startDate is needed for the creation-time label and
            // for saving.
            Long startTime = Long.parseLong(appActivityInfo.starttimet);
            this.startDate = TimeDateUtils.longToTimeMin(startTime);
            fullPresentDetailBinding.tvActivityCreateTime.setText("活动创建时间：" + this.startDate);
            if (!CollectionUtils.isNullOrEmpty(appActivityInfo.waresInfos)) {
                waresInfoList.clear();
                for (int i = 0; i < appActivityInfo.waresInfos.size(); i++) {
                    // Only wares with a positive activityid are kept as this activity's gift
                    // goods.
                    if (appActivityInfo.waresInfos.get(i).activityid > 0) {
                        waresInfoList.add(appActivityInfo.waresInfos.get(i));
                    }
                }
                fullPresentDetailBinding.tvPresentResult.setText("已选择赠送商品");
                // This count text is always replaced right away by the threshold amount set below.
                fullPresentDetailBinding.tvBuyResult.setText("已设置" + waresInfoList.size() + "件活动所需购买商品");
            }
            // Runs whether or not gift goods exist, so tvBuyResult always ends up holding
            // conditionprice.
            fullPresentDetailBinding.tvBuyResult.setText(appActivityInfo.conditionprice + "");
        }
    }

    @Override
    public void returnAlertResult(AppActivityInfo appActivityInfo) {
        // A null result is treated as a failed save and the screen stays open for a retry.
        if (appActivityInfo != null) {
            showShortToast("修改活动成功");
            finish();
        } else {
            showShortToast("修改活动失败，请重试");
        }
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long time) {
        // Writes to whichever row last opened the picker, for example textInt 1 after tapping the
        // end row.
        timeText[textInt].setText(TimeDateUtils.longToTimeMin(time));
    }
}

/*
 * Shows an existing discount promotion and lets the user edit or delete it. initData reads the
 * activityid extra and asks the presenter for the detail. returnActivityDetail then fills the time
 * mode, the start and end labels, the selected goods and the ratio, and stores the loaded record.
 * The next button needs that record before it hands all edited values to the presenter's
 * checkDiscountInput. Start and end times come from one shared picker whose target row is chosen
 * by textInt, goods come back from SelectActivityGoodActivity under request code 100, and the
 * ratio is typed into a dialog that reopens itself on blank input.
 */
package com.galtanor.business.ui.activitys.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.method.DigitsKeyListener;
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
import com.calvonor.common.commonutils.ValidatorUtil;
import com.galtanor.business.R;
import com.galtanor.business.databinding.ActivityDiscountDetailBinding;
import com.galtanor.business.model.goods.WaresInfo;
import com.galtanor.business.model.order.AppActivityInfo;
import com.galtanor.business.ui.activitys.contract.DetailActivityContract;
import com.galtanor.business.ui.activitys.model.DetailActivityModel;
import com.galtanor.business.ui.activitys.presenter.DetailActivityPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 活动详情
 */

public class DetailDiscountActivity extends BaseActivity<DetailActivityPresenter, DetailActivityModel> implements DetailActivityContract.View, View.OnClickListener, OnDateSetListener {

    /**
     * Only these characters can be typed into the ratio input, so it takes digits and a decimal
     * point but no sign.
     */
    private static final String digits = "0123456789.";

    private ActivityDiscountDetailBinding discountDetailBinding;

    private TextView[] timeText = new TextView[2];//0开始，1结束

    /**
     * Index into timeText that the next onDateSet writes to; the row clicked just before the
     * picker opens sets it to 0 or 1.
     */
    private int textInt;

    /**
     * Goods attached to the promotion. They are filled from the loaded detail or replaced
     * wholesale by the selection screen's result, and sent along on submit.
     */
    private List<WaresInfo> waresInfoList = new ArrayList<>();

    private int activityid;//活动ID

    /**
     * Filled from starttimet in returnActivityDetail and passed to checkDiscountInput; null until
     * the detail arrives.
     */
    private String startDate;//活动创建时间

    /**
     * Reassigned by each dialog this class opens, except the delete confirmation, which uses its
     * own local builder.
     */
    private AlertDialog.Builder builder;

    /**
     * Input of the most recently opened ratio dialog; getRadio reads whichever one this points to,
     * so invalidInputAlert replaces it before its own button can call getRadio.
     */
    private EditText ratioEdit;

    /**
     * Null until the detail arrives; the next button does nothing while it is null.
     */
    private AppActivityInfo activityInfoObj;

    /**
     * 0 for the whole-time option and 1 for a custom range; kept in step with the radio group and
     * passed to the presenter on submit.
     */
    private int timeType;

    /**
     * One picker serves both the start and end rows.
     */
    TimePickerDialog mDialogMonthDayHour;

    @Override
    public int getLayoutId() {
        return R.layout.activity_discount_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // The binding must be in place before initData runs, since the detail callback writes into
        // these views.
        discountDetailBinding = (ActivityDiscountDetailBinding) mViewDataBinding;
        timeText[0] = discountDetailBinding.tvTimeStart;
        timeText[1] = discountDetailBinding.tvTimeEnd;

        discountDetailBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Shows a range of now to seven days later until returnActivityDetail overwrites the
        // labels with the loaded times.
        initCustomTime();
        initTimePick();

        discountDetailBinding.easeTitle.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog();
            }
        });

        discountDetailBinding.rgOpeningTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == R.id.rb_all_time) {
                    timeType = 0;
                    setTimeGone();

                } else {
                    timeType = 1;
                    setTimeVisible();
                    // When switching to custom, an end label still holding an end date beginning
                    // with 2100, the form the whole-time option is loaded with, is replaced by a
                    // prompt so that a real end gets picked.
                    if (!StringUtil.isEmpty(discountDetailBinding.tvTimeEnd.getText().toString())
                            && discountDetailBinding.tvTimeEnd.getText().toString().startsWith("2100")) {
                        discountDetailBinding.tvTimeEnd.setText("请选择活动结束时间");

                    }
                }
            }
        });


        discountDetailBinding.tvRatio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRatioAlert();
            }
        });

        initData();

        discountDetailBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting is ignored until the detail has loaded, because promotetype comes
                // from the loaded record.
                if (activityInfoObj != null) {
                    mPresenter.checkDiscountInput(activityid, startDate, activityInfoObj.promotetype,
                            timeType, timeText[0].getText().toString(), timeText[1].getText().toString(),
                            waresInfoList, discountDetailBinding.tvRatio.getText().toString());
                }
            }
        });

        discountDetailBinding.rlPanicBuyGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DetailDiscountActivity.this, SelectActivityGoodActivity.class);
                // The current selection is sent so the next screen starts from it; the same key
                // carries the result back in onActivityResult.
                intent.putExtra("selectWaresList", (Serializable) waresInfoList);
                startActivityForResult(intent, 100);
            }
        });

        discountDetailBinding.llTimeStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // textInt must be set before the picker shows so onDateSet knows which label gets
                // the picked time; the tag 0 or 1 matches it.
                textInt = 0;
                mDialogMonthDayHour.show(getSupportFragmentManager(), String.valueOf(0));
            }
        });

        discountDetailBinding.llTimeEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textInt = 1;
                mDialogMonthDayHour.show(getSupportFragmentManager(), String.valueOf(1));
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    private void initData() {
        // With no activityid extra the default -1 skips loading, which also leaves the delete
        // confirmation without effect and the next button inert.
        activityid = getIntent().getExtras().getInt("activityid", -1);
        if (activityid != -1) {
            mPresenter.getActivityDetail(activityid);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // The returned list replaces the current one entirely. If it is empty, the
                    // label shows zero.
                    waresInfoList = (List<WaresInfo>) data.getSerializableExtra("selectWaresList");
                    discountDetailBinding.tvChooseGoods.setText("已选择" + (CollectionUtils.isNullOrEmpty(waresInfoList) ? 0 : waresInfoList.size()) + "件活动商品");
                    break;
            }
        }
    }

    private void setRatioAlert() {
        ratioEdit = new EditText(mContext);
        // setMaxEms limits the field's width in ems, not the number of characters.
        ratioEdit.setMaxEms(3);
        ratioEdit.setKeyListener(DigitsKeyListener.getInstance(digits));
        ratioEdit.setHint("如9.8/8");

        builder = new AlertDialog.Builder(mContext);
        // Left inset of 20 dp and right inset of 80 dp; the top and bottom values of 20 are raw
        // pixels because they are not converted.
        builder.setView(ratioEdit, DensityUtil.dip2px(20), 20, DensityUtil.dip2px(80), 20);
        builder.setPositiveButton(getString(R.string.ok_str), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                getRadio();
            }
        });


        builder.show();
    }

    private void getRadio() {
        // Blank input reopens the dialog with an error toast. A value that passes
        // ValidatorUtil.isRatio is shown as is; failing that, only a single non-zero digit such as
        // 9 is accepted, and any other input leaves the current ratio unchanged.
        if (!StringUtil.isBlank(ratioEdit.getText().toString())) {
            if (ValidatorUtil.isRatio(ratioEdit.getText().toString())) {
                discountDetailBinding.tvRatio.setText(ratioEdit.getText().toString());
            } else if (ratioEdit.getText().toString().length() == 1
                    && Character.isDigit(ratioEdit.getText().toString().charAt(0))
                    && Integer.parseInt(ratioEdit.getText().toString()) != 0) {
                discountDetailBinding.tvRatio.setText(ratioEdit.getText().toString());
            }
        } else {
            invalidInputAlert();
        }
    }

    private void invalidInputAlert() {
        ratioEdit = new EditText(mContext);
        ratioEdit.setMaxEms(3);
        ratioEdit.setKeyListener(DigitsKeyListener.getInstance(digits));
        // Prefills the input with the current ratio label, falling back to 8.8.
        ratioEdit.setText(((discountDetailBinding.tvRatio.getText() != null)&&(!("").equals(discountDetailBinding.tvRatio.getText())))?discountDetailBinding.tvRatio.getText().toString():"8.8");
        // Places the caret after at most three characters: for 8.8 it lands at 3, for 9 at 1.
        ratioEdit.setSelection(Math.min(3, ratioEdit.getText().length()));
        builder = new AlertDialog.Builder(mContext);
        // The error toast appears just before the replacement dialog opens.
        showErrorTip(getString(R.string.activity_discount_ratio_hint_error));
        builder.setView(ratioEdit, DensityUtil.dip2px(20), 20, DensityUtil.dip2px(80), 20);
        builder.setPositiveButton(getString(R.string.ok_str), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                getRadio();
            }
        });

        builder.show();
    }

    /**
     * 初始化自定义时间
     */
    private void initCustomTime() {
        //开始时间为当前时间
        timeText[0].setText(TimeDateUtils.longToTimeMin(System.currentTimeMillis()));
        //结束时间为七天后
        timeText[1].setText(TimeDateUtils.longToTimeMin(System.currentTimeMillis() + 604800000L));
    }

    /**
     * 初始化时间选择器
     */
    private void initTimePick() {
        // The callback routes each picked time to this class's onDateSet.
        mDialogMonthDayHour = new TimePickerDialog.Builder()
                .setTitleStringId(getString(R.string.setting_activity_time))
                .setType(Type.MONTH_DAY_HOUR)
                .setThemeColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setCallBack(this)
                .build();
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long time) {
        // Formatted with longToTimeMin, like the defaults and the loaded values, so
        // checkDiscountInput receives a single format for both labels.
        timeText[textInt].setText(TimeDateUtils.longToTimeMin(time));
    }

    /**
     * 全部时间
     */
    private void setTimeGone() {
        // Only visibility changes; the label texts stay and are still sent on submit together with
        // timeType 0.
        discountDetailBinding.viewLineOne.setVisibility(View.GONE);
        discountDetailBinding.viewLineTwo.setVisibility(View.GONE);
        discountDetailBinding.llTimeStart.setVisibility(View.GONE);
        discountDetailBinding.llTimeEnd.setVisibility(View.GONE);
    }

    /**
     * 显示选择时间
     */
    private void setTimeVisible() {
        discountDetailBinding.viewLineOne.setVisibility(View.VISIBLE);
        discountDetailBinding.viewLineTwo.setVisibility(View.VISIBLE);
        discountDetailBinding.llTimeStart.setVisibility(View.VISIBLE);
        discountDetailBinding.llTimeEnd.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorTip(String content) {
        showShortToast(content);
    }

    @Override
    public void showProgressDialog(String msg) {
        stopProgressDialog();
    }

    @Override
    public void errorAlert(String msg) {
        // Title-only alert with one button that just dismisses it, used for errors reported by the
        // presenter.
        builder = new AlertDialog.Builder(mContext);
        builder.setTitle(msg);
        builder.setPositiveButton(getString(R.string.ok_str), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    @Override
    public void returnDelResult(Boolean aBoolean) {
        // Only a true result shows a toast and closes the screen; false leaves the screen as it
        // is.
        if (aBoolean) {
            showErrorTip("删除活动成功");
            finish();
        }
    }

    @Override
    public void returnActivityDetail(AppActivityInfo appActivityInfo) {
        if (appActivityInfo != null) {
            activityInfoObj = appActivityInfo;
            // The time strings are parsed as millisecond timestamps, the same unit as
            // System.currentTimeMillis in the defaults; a non-numeric string throws
            // NumberFormatException.
            Long endTime = Long.parseLong(appActivityInfo.endtimet);
            String endDate = TimeDateUtils.longToTimeMin(endTime);
            // An end date whose formatted text starts with 2100 selects the whole-time option. Its
            // end text is kept so the radio listener can recognise and clear it if the user
            // switches to custom.
            if (endDate.startsWith("2100")) {
                // setChecked fires the group listener, which also sets timeType and hides the
                // rows; the explicit calls after it give the same state.
                discountDetailBinding.rbAllTime.setChecked(true);
                setTimeGone();
                timeType = 0;
                discountDetailBinding.tvTimeEnd.setText(endDate);
            } else {
                // 活动开始时间
                Long startTime = Long.parseLong(appActivityInfo.createtimet);
                // In this branch the start label comes from createtimet, while the creation-time
                // line below uses starttimet.
                String startDate = TimeDateUtils.longToTimeMin(startTime);
                discountDetailBinding.tvTimeStart.setText(startDate);
                discountDetailBinding.tvTimeEnd.setText(endDate);
                setTimeVisible();
                timeType = 1;
                // The labels are set before the custom option is checked, so the listener that
                // fires here inspects the loaded end date rather than the seven-day default.
                discountDetailBinding.rbCustomTime.setChecked(true);
            }
            Long startTime = Long.parseLong(appActivityInfo.starttimet);
            // Stored in the field, which the block's local startDate shadows only inside the else
            // branch, and later passed to checkDiscountInput.
            this.startDate = TimeDateUtils.longToTimeMin(startTime);
            discountDetailBinding.tvActivityCreateTime.setText("活动创建时间：" + this.startDate);


            List<WaresInfo> dataList = appActivityInfo.waresInfos;
            // An empty or missing list leaves the existing goods and their label untouched.
            if (!CollectionUtils.isNullOrEmpty(dataList)) {
                waresInfoList.clear();
                for (int i = 0; i < dataList.size(); i++) {
                    // Only goods whose activityid is above zero are kept: entries with 12, 0 and 5
                    // keep two, and the label shows 2.
                    if (dataList.get(i).activityid > 0) {
                        waresInfoList.add(dataList.get(i));
                    }
                }
                discountDetailBinding.tvChooseGoods.setText("已选择" + waresInfoList.size() + "件活动商品");
            }
            if (appActivityInfo.discountproportion != null) {
                discountDetailBinding.tvRatio.setText("" + appActivityInfo.discountproportion);
            }
        }
    }

    @Override
    public void returnAlertResult(AppActivityInfo appActivityInfo) {
        // A non-null returned record counts as success and closes the screen; null keeps it open
        // for a retry.
        if (appActivityInfo != null) {
            showShortToast("修改活动成功");
            finish();
        } else {
            showShortToast("修改活动失败，请重试");
        }
    }

    protected void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否删除该活动?");
        builder.setTitle("提示");
        // Back presses and outside taps cannot dismiss it; only the two buttons close it.
        builder.setCancelable(false);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (activityid != -1) {
                    // The outcome comes back through returnDelResult.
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
}

/*
 * Collects a new free-delivery threshold promotion and sends the inputs to the presenter's
 * checkReduceDeliveryInput. Along with the time mode, times and two price fields, it sends the
 * store's current delivery amount. That amount arrives asynchronously: initPresenter requests
 * business details, and returnBizDetail stores the express value in deliveryPrice. A single
 * month-day-hour picker fills the start or end field, chosen by textInt. A success callback shows
 * a confirmation that closes the screen, and errors appear as a toast or an alert.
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
import com.galtanor.business.databinding.ActivityReduceDeliveryBinding;
import com.galtanor.business.model.BusinessDetailsInfo;
import com.galtanor.business.model.order.AppActivityInfo;
import com.galtanor.business.ui.activitys.contract.NewActivityContract;
import com.galtanor.business.ui.activitys.model.NewActivityModel;
import com.galtanor.business.ui.activitys.present.NewActivitylPresenter;

public class NewReduceDeliveryActivity extends BaseActivity<NewActivitylPresenter, NewActivityModel> implements OnDateSetListener, NewActivityContract.View {
    private ActivityReduceDeliveryBinding reduceDeliveryBinding;
    private Context mContext;   //DialogContext
    private AlertDialog.Builder builder;

    private TimePickerDialog mDialogMonthDayHour;
    /**
     * Becomes 0 when rb_all_time is checked and 1 otherwise. It stays at the int default 0 until
     * the radio group changes.
     */
    private int timeType;
    /**
     * Picks which timeText slot onDateSet fills: 0 for start, 1 for end.
     */
    private int textInt;
    private TextView[] timeText = new TextView[2];
    /**
     * Filled by returnBizDetail. It stays 0.0 if "next" is pressed before the business details
     * arrive.
     */
    private double deliveryPrice; //原包邮金额

    @Override
    public int getLayoutId() {
        return R.layout.activity_reduce_delivery;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
        // Starts the business detail request right after binding. The result arrives later through
        // returnBizDetail.
        mPresenter.getBizDetail();
    }

    @Override
    public void initView() {
        mContext = this;
        // Casts the generic binding from BaseActivity to this layout's binding.
        reduceDeliveryBinding = (ActivityReduceDeliveryBinding) mViewDataBinding;

        timeText[0] = reduceDeliveryBinding.tvTimeStart;
        timeText[1] = reduceDeliveryBinding.tvTimeEnd;
        reduceDeliveryBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        reduceDeliveryBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnNext();
            }
        });

        //设置时间
        reduceDeliveryBinding.rgActivityTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Only rb_all_time hides the time rows; any other checked id shows them.
                if (checkedId == R.id.rb_all_time) {
                    setTimeGone();
                    timeType = 0;
                } else {
                    setTimeVisible();
                    timeType = 1;
                }
            }
        });

        reduceDeliveryBinding.llTimeStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // textInt must be set before the picker opens, because onDateSet reads it to pick
                // the target field.
                textInt = 0;
                mDialogMonthDayHour.show(getSupportFragmentManager(), String.valueOf(textInt));
            }
        });

        reduceDeliveryBinding.llTimeEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textInt = 1;
                mDialogMonthDayHour.show(getSupportFragmentManager(), String.valueOf(textInt));
            }
        });

        // Builds the picker that the row click handlers rely on, then fills in the start time.
        // timeText is already assigned above.
        initTimePick();
        initCustomTime();
    }

    //下一步
    private void btnNext() {
        // Passes the raw field text plus the stored delivery amount, so the presenter can compare
        // the entered prices against it.
        mPresenter.checkReduceDeliveryInput(timeType,
                timeText[0].getText().toString(),
                timeText[1].getText().toString(),
                reduceDeliveryBinding.etReduceFullPrice.getText().toString(),
                reduceDeliveryBinding.etReduceSubPrice.getText().toString(),
                deliveryPrice
        );
    }

    //初始化 自定义时间
    private void initCustomTime() {
        // Only the start field gets a default, the current time formatted by longToTimeHour.
        timeText[0].setText(TimeDateUtils.longToTimeHour(System.currentTimeMillis()));
    }

    //初始化时间弹框
    private void initTimePick() {
        //选择时间弹框
        mDialogMonthDayHour = new TimePickerDialog.Builder()
                .setTitleStringId(getString(R.string.select_time))
                .setType(Type.MONTH_DAY_HOUR)
                .setThemeColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setCallBack(this)
                .build();
    }

    //设置时间隐藏
    private void setTimeGone() {
        reduceDeliveryBinding.viewLineOne.setVisibility(View.GONE);
        reduceDeliveryBinding.viewLineTwo.setVisibility(View.GONE);
        reduceDeliveryBinding.llTimeStart.setVisibility(View.GONE);
        reduceDeliveryBinding.llTimeEnd.setVisibility(View.GONE);
    }

    //设置时间可见
    private void setTimeVisible() {
        reduceDeliveryBinding.viewLineOne.setVisibility(View.VISIBLE);
        reduceDeliveryBinding.viewLineTwo.setVisibility(View.VISIBLE);
        reduceDeliveryBinding.llTimeStart.setVisibility(View.VISIBLE);
        reduceDeliveryBinding.llTimeEnd.setVisibility(View.VISIBLE);
    }

    //时间选择返回
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long time) {
        // Writes the formatted time into whichever field was tapped last.
        timeText[textInt].setText(TimeDateUtils.longToTimeHour(time));
    }

    @Override
    public void showErrorTip(String content) {
        showShortToast(content);
    }

    @Override
    public void showProgressDialog(String msg) {
        // msg is not used; the base class progress dialog is shown as is.
        startProgressDialog();
    }

    @Override
    public void dimissDialog() {
        stopProgressDialog();
    }

    //店铺信息返回
    @Override
    public void returnBizDetail(BusinessDetailsInfo bizInfo) {
        // A null express value is stored as 0.00. Otherwise its doubleValue is used, so an express
        // of 8 becomes 8.0.
        deliveryPrice = bizInfo.express == null ? 0.00 : bizInfo.express.doubleValue();
    }

    //请求成功 新增包邮活动返回
    @Override
    public void returnActivityInfo(AppActivityInfo appActivityInfo) {
        // Reaching this means the presenter reports the promotion as created, so the confirmation
        // is shown.
        operateSuccessAlert();
    }

    @Override
    public void errorAlert(String msg) {
        // A new builder is created per call and replaces the field.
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
        builder.setMessage(getString(R.string.add_activity_reduce_delivery_success));
        builder.setPositiveButton(getString(R.string.ok_str), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Confirming the success dialog also finishes the activity.
                finish();
            }
        });
        builder.show();
    }
}

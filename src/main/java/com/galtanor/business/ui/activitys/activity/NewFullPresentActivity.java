/*
 * Gathers the settings for an activity that gives one ware once an entered amount is reached, and
 * hands them to the presenter for checking. initView wires each row. The gift row opens
 * SelectActivityGoodActivity in single-choice mode under request 100, and onActivityResult stores
 * the one returned ware. The amount row opens a numeric dialog whose accepted text is kept in
 * confirmedRatio. Both time rows share one picker, and textInt decides which TextView receives the
 * picked time. The Next button sends timeType, both time texts, presentWare and confirmedRatio to
 * checkFullPresentInput, and the presenter answers through the View callbacks at the end of the
 * class.
 */
package com.galtanor.business.ui.activitys.activity;

import android.content.Context;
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
import com.calvonor.common.commonutils.DensityUtil;
import com.calvonor.common.commonutils.StringUtil;
import com.calvonor.common.commonutils.TimeDateUtils;
import com.galtanor.business.R;
import com.galtanor.business.databinding.ActivityFullPresentBinding;
import com.galtanor.business.model.BusinessDetailsInfo;
import com.galtanor.business.model.goods.WaresInfo;
import com.galtanor.business.model.order.AppActivityInfo;
import com.galtanor.business.ui.activitys.contract.NewActivityContract;
import com.galtanor.business.ui.activitys.model.NewActivityModel;
import com.galtanor.business.ui.activitys.present.NewActivitylPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's View. mPresenter, mModel and mViewDataBinding come from BaseActivity,
 * and initPresenter links the presenter to this view and the model.
 */
public class NewFullPresentActivity extends BaseActivity<NewActivitylPresenter, NewActivityModel> implements NewActivityContract.View,OnDateSetListener {

    private Context mContext;
    /**
     * One picker serves both the start row and the end row. It is built in initView before any
     * click can reach it.
     */
    TimePickerDialog mDialogMonthDayHour;
    private ActivityFullPresentBinding presentBinding;
    private AlertDialog.Builder builder;
    /**
     * timeType is 0 until the radio group reports a change. textInt is only ever set to 0 or 1,
     * which keeps it a valid index into timeText.
     */
    private int timeType,textInt;        //timeType为有效期类型，textInt为当前设置的时间下标
    private List<WaresInfo> waresInfoList;

    /**
     * Stays null until a selection result returns a ware. It goes back to null if a later result
     * carries none.
     */
    private WaresInfo presentWare;
    /**
     * A new EditText is created each time an amount dialog is built. getFullPriceAlert therefore
     * reads the field of the most recently built dialog.
     */
    private EditText ratioEdit;
    /**
     * Changes only when OK is pressed with non-blank text. A blank OK keeps the previous value.
     */
    private String confirmedRatio = "";
    /**
     * Index 0 holds the start-time view and index 1 the end-time view. textInt and onDateSet rely
     * on this order.
     */
    private TextView[] timeText = new TextView[2];

    private static final String digits = "0123456789.";
    @Override
    public int getLayoutId() {
        return R.layout.activity_full_present;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        mContext = this;
        // The cast gives typed access to this screen's views. The binding is built from the layout
        // that getLayoutId returns.
        presentBinding = (ActivityFullPresentBinding) mViewDataBinding;
        timeText[0] = presentBinding.tvTimeStart;
        timeText[1] = presentBinding.tvTimeEnd;

        //左侧返回按钮
        presentBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //赠送商品
        presentBinding.llPresentResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no gift chosen yet, the chooser opens with no preselection.
                if (presentWare == null){
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isSinggleChoice", true);
                    startActivityForResult(SelectActivityGoodActivity.class, bundle, 100);
                }else {
                    List<WaresInfo> presentWareInfoList = new ArrayList<>();
                    // This sets goodSelect on the stored object itself. It is then sent as a
                    // one-element list under selectWaresList, so the chooser starts from the
                    // current gift.
                    presentWare.goodSelect = true;
                    presentWareInfoList.add(presentWare);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isSinggleChoice", true);
                    bundle.putSerializable("selectWaresList", (Serializable)presentWareInfoList);
                    startActivityForResult(SelectActivityGoodActivity.class, bundle, 100);
                }
            }
        });

        //切换活动有效期样式
        presentBinding.rgActivityTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Only rb_all_time gives type 0 and hides the time rows. Any other checked id
                // gives type 1 and shows them.
                if (checkedId == R.id.rb_all_time) {
                    timeType = 0;
                    setTimeGone();

                } else {
                    timeType = 1;
                    setTimeVisible();
                }
            }
        });

        //设置活动开始时间
        presentBinding.llTimeStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // textInt must be set before show, so that onDateSet later writes into the start
                // view. The string passed to show is only the fragment tag.
                textInt = 0;
                mDialogMonthDayHour.show(getSupportFragmentManager(),String.valueOf(0));
            }
        });

        //设置活动结束时间
        presentBinding.llTimeEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textInt = 1;
                mDialogMonthDayHour.show(getSupportFragmentManager(),String.valueOf(1));
            }
        });

        //满金额
        presentBinding.llBuyResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFullPriceAlert();
            }
        });

        //下一步
        presentBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //未设置满金额时按空输入提交
                String ratio = confirmedRatio;
                // Start and end texts are sent even when timeType is 0 and the time rows are
                // hidden. The ratio is the last amount confirmed with OK, the same value shown in
                // tvBuyResult, and is empty only if no amount was ever confirmed.
                mPresenter.checkFullPresentInput(timeType,timeText[0].getText().toString(),timeText[1].getText().toString(),presentWare,ratio);
            }
        });

        // Both calls run after the listeners are attached. The picker is ready before any time row
        // can be clicked.
        initTimePick();
        initCustomTime();
    }

    private void initCustomTime(){
        //设置时间的initText，需调用长时间毫秒转时间函数
        timeText[0].setText(TimeDateUtils.longToTimeHour(System.currentTimeMillis()));

    }
    //初始化时间选择器
    private void initTimePick() {
        //实例化时间选择器
        mDialogMonthDayHour = new TimePickerDialog.Builder()
                .setTitleStringId(getString(R.string.select_time))
                .setType(Type.MONTH_DAY_HOUR)
                .setThemeColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setCallBack(this)
                .build();

    }

    /**
     * 选择全年有效期时隐藏时间选择（包括横线）
     */
    private void setTimeGone(){
        presentBinding.viewLineOne.setVisibility(View.GONE);
        presentBinding.viewLineTwo.setVisibility(View.GONE);
        presentBinding.llTimeStart.setVisibility(View.GONE);
        presentBinding.llTimeEnd.setVisibility(View.GONE);
    }

    /**
     * 选择自定义有效期时显示时间选择（包括横线）
     */
    private void setTimeVisible(){
        presentBinding.viewLineOne.setVisibility(View.VISIBLE);
        presentBinding.viewLineTwo.setVisibility(View.VISIBLE);
        presentBinding.llTimeStart.setVisibility(View.VISIBLE);
        presentBinding.llTimeEnd.setVisibility(View.VISIBLE);
    }

    /**
     * 设置全场满价格
     */
    private void setFullPriceAlert(){
        // TYPE_CLASS_NUMBER lets the user type digits only.
        ratioEdit = new EditText(mContext);
        ratioEdit.setMaxEms(5);
        ratioEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        ratioEdit.setHint("如30/50");
        builder = new AlertDialog.Builder(mContext);
        builder.setTitle(getString(R.string.activity_present_buy_money_hint));
        // The left and right padding are converted from dp. The top and bottom values are passed
        // as 20 raw pixels.
        builder.setView(ratioEdit, DensityUtil.dip2px(20), 20, DensityUtil.dip2px(80), 20);
        builder.setPositiveButton(getString(R.string.ok_str), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // getFullPriceAlert reads ratioEdit after dismiss, which still holds this dialog's
                // field.
                dialog.dismiss();
                getFullPriceAlert();
            }
        });
        builder.show();
    }

    /**
     * 设置无效金额弹窗
     */
    private void invalidInputAlert(){
        // This builds the same dialog as setFullPriceAlert, and its OK also calls
        // getFullPriceAlert. Each blank confirmation therefore opens one more dialog.
        ratioEdit = new EditText(mContext);
        ratioEdit.setMaxEms(5);
        ratioEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        ratioEdit.setHint("如30/50");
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

    /**
     * 获取全场满金额弹窗数据
     */
    private void getFullPriceAlert(){
        // Example: OK on an empty field calls invalidInputAlert and leaves confirmedRatio as it
        // was. OK with "30" stores "30" and shows it in tvBuyResult.
        if (StringUtil.isBlank(ratioEdit.getText().toString())){
            //设置无效金额弹窗
            invalidInputAlert();
        }else {
            confirmedRatio = ratioEdit.getText().toString();
            presentBinding.tvBuyResult.setText(confirmedRatio);
        }
    }

    /**
     * 时间选择器回调事件
     * @param timePickerView
     * @param millseconds
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // textInt was set by whichever time row opened the picker.
        timeText[textInt].setText(TimeDateUtils.longToTimeHour(millseconds));
    }

    /* ****************************************************返回结果***************************************************************/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result changes state. A cancelled chooser keeps the current gift and
        // label.
        if (resultCode == RESULT_OK) {    //RESULT_OK是一个Activity的常量，值是-1
            switch (requestCode) {
                //获取赠送商品
                case 100:
                    // The result arrives under "selectWare" as a single object, not the list key
                    // that was sent. A null result clears presentWare and the label, which
                    // shows its hint again.
                    presentWare = (WaresInfo) data.getSerializableExtra("selectWare");
                    if (presentWare != null) {
                        presentBinding.tvPresentResult.setText("已选择赠送商品");
                    } else {
                        presentBinding.tvPresentResult.setText("");
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /* ****************************************************网络提示框******************************************************************/
    @Override
    public void showErrorTip(String content) {
        showShortToast(content);
    }

    @Override
    public void showProgressDialog(String msg) {
        // msg is not used; only the shared progress dialog is shown.
        startProgressDialog();
    }

    @Override
    public void dimissDialog() {
        stopProgressDialog();
    }

    @Override
    public void returnActivityInfo(AppActivityInfo appActivityInfo) {
        // The returned info is ignored; reaching this callback is treated as success.
        operateSuccessAlert();
    }

    @Override
    public void errorAlert(String msg) {
        // The message becomes the dialog title, and OK only closes the dialog, so the user can
        // correct the input and press Next again.
        builder = new AlertDialog.Builder(mContext);
        builder.setTitle(msg)
                .setPositiveButton(getString(R.string.ok_str), new DialogInterface.OnClickListener() {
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
        builder.setMessage(getString(R.string.add_activity_full_present_success))
                .setPositiveButton(getString(R.string.ok_str), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The screen closes only after the user confirms the success dialog.
                        finish();
                    }
                });
        builder.show();
    }

    @Override
    public void returnBizDetail(BusinessDetailsInfo bizInfo) {

    }
}

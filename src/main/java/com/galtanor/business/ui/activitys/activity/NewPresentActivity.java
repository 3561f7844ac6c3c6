/*
 * Gathers the settings for a gift activity, namely a list of gift wares, a list of activity wares
 * and a validity period, and hands them to the presenter for checking. The gift row (request 100)
 * and the activity-ware row (request 200) both open SelectActivityGoodActivity. onActivityResult
 * stores the list returned under selectWaresList in presentWareList or waresInfoList, according to
 * the request code. Both time rows share one picker, and textInt decides which TextView receives
 * the pick. The Next button sends everything to checkPresentInput, and the presenter answers
 * through the View callbacks.
 */
package com.galtanor.business.ui.activitys.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.calvonor.common.commonutils.CollectionUtils;
import com.calvonor.common.commonutils.TimeDateUtils;
import com.galtanor.business.R;
import com.galtanor.business.databinding.ActivityPresentBinding;
import com.galtanor.business.model.BusinessDetailsInfo;
import com.galtanor.business.model.goods.WaresInfo;
import com.galtanor.business.model.order.AppActivityInfo;
import com.galtanor.business.ui.activitys.contract.NewActivityContract;
import com.galtanor.business.ui.activitys.model.NewActivityModel;
import com.galtanor.business.ui.activitys.present.NewActivitylPresenter;

import java.io.Serializable;
import java.util.List;

/**
 * Serves as the presenter's View. mPresenter, mModel and mViewDataBinding come from BaseActivity,
 * and initPresenter links them.
 */
public class NewPresentActivity extends BaseActivity<NewActivitylPresenter,NewActivityModel> implements OnDateSetListener,NewActivityContract.View {
    private Context mContext;
    TimePickerDialog mDialogMonthDayHour;
    private ActivityPresentBinding presentBinding;
    private AlertDialog.Builder builder;
    /**
     * timeType is 0 until the radio group reports a change. textInt is only set to 0 or 1, which
     * matches the two entries of timeText.
     */
    private int timeType,textInt;        //timeType为有效期类型，textInt为当前设置的时间下标
    /**
     * Both lists stay null until their chooser returns with RESULT_OK. Each result replaces the
     * whole list rather than adding to it.
     */
    private List<WaresInfo> presentWareList,waresInfoList;     //保存选择商品页面返回的商品数据
    /**
     * Index 0 holds the start-time view and index 1 the end-time view. textInt indexes this array.
     */
    private TextView[] timeText = new TextView[2];

    @Override
    public int getLayoutId() {
        return R.layout.activity_present;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        mContext = this;
        presentBinding = (ActivityPresentBinding) mViewDataBinding;
        timeText[0] = presentBinding.tvTimeStart;
        timeText[1] = presentBinding.tvTimeEnd;

        //左侧返回按钮
        presentBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //选择赠送商品
        presentBinding.llPresentResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no gift list exists yet, the helper opens the chooser with no extras.
                // Otherwise a plain Intent carries the current list under selectWaresList as the
                // preselection.
                if (CollectionUtils.isNullOrEmpty(presentWareList)){
                    startActivityForResult(SelectActivityGoodActivity.class,100);
                }else{
                    Intent intent = new Intent(mContext, SelectActivityGoodActivity.class);
                    intent.putExtra("selectWaresList", (Serializable) presentWareList);
                    startActivityForResult(intent,100);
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
                // textInt must be set before show, so that onDateSet writes into the start view.
                // The string passed to show is only the fragment tag.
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

        //选择活动商品
        presentBinding.llBuyResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This chooser always opens without the current waresInfoList. Each pick starts
                // empty and replaces the stored list.
                startActivityForResult(SelectActivityGoodActivity.class, 200);

            }
        });

        //下一步
        presentBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lists never chosen are passed as null. Both time texts are sent even when
                // timeType is 0 and the rows are hidden.
                mPresenter.checkPresentInput(timeType,timeText[0].getText().toString(),timeText[1].getText().toString(),presentWareList,waresInfoList);
            }
        });

        // Both calls run after the listeners are attached. The picker exists before a time row can
        // be clicked.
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
        // A cancelled chooser leaves both lists and labels unchanged.
        if (resultCode == RESULT_OK) {    //RESULT_OK是一个Activity的常量，值是-1
            switch (requestCode) {
                //获取赠送商品
                case 100:
                    // The returned list replaces presentWareList even when it is null or empty.
                    // The label is set for a non-empty list and cleared otherwise.
                    presentWareList = (List<WaresInfo>) data.getSerializableExtra("selectWaresList");
                    if (!CollectionUtils.isNullOrEmpty(presentWareList)) {
                        presentBinding.tvPresentResult.setText("已选择赠送商品");
                    } else {
                        presentBinding.tvPresentResult.setText("");
                    }
                    break;
                //获取活动商品
                case 200:
                    waresInfoList = (List<WaresInfo>) data.getSerializableExtra("selectWaresList");
                    // The label shows the size of the returned list. For example, three chosen
                    // wares give "已设置3件活动商品".
                    presentBinding.tvBuyResult.setText("已设置"+waresInfoList.size()+"件活动商品");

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
        // adjust the choices and press Next again.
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
        builder.setMessage(getString(R.string.add_activity_present_success))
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

/*
 * Builds a new flash-sale promotion in three steps: choose goods, set their prices and quantities,
 * and choose a time range. Each step opens another screen for a result. The goods screen uses
 * request code 100 and the price-and-quantity screen uses 200, and both return the list under the
 * "selectWaresList" extra. onActivityResult stores that list in waresInfoList, which is the shared
 * state sent to checkRushInput. A single month-day-hour picker fills the start or end field,
 * selected by textInt. The presenter's success callback shows a confirmation that closes the
 * screen.
 */
package com.galtanor.business.ui.activitys.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import com.galtanor.business.databinding.ActivityRushBinding;
import com.galtanor.business.model.BusinessDetailsInfo;
import com.galtanor.business.model.goods.WaresInfo;
import com.galtanor.business.model.order.AppActivityInfo;
import com.galtanor.business.ui.activitys.contract.NewActivityContract;
import com.galtanor.business.ui.activitys.model.NewActivityModel;
import com.galtanor.business.ui.activitys.present.NewActivitylPresenter;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

public class NewRushActivity extends BaseActivity<NewActivitylPresenter, NewActivityModel> implements OnDateSetListener, NewActivityContract.View {
    private ActivityRushBinding rushBinding;
    private AlertDialog.Builder builder;
    private Context mContext;   //DialogContext
    TimePickerDialog mDialogMonthDayHour;    //月日时选择弹窗

    /**
     * Slot 0 is the start time view and slot 1 is the end time view, assigned at the top of
     * initView.
     */
    private TextView[] timeText = new TextView[2];
    /**
     * Set to 0 or 1 by the time row clicks before the picker opens; onDateSet writes to
     * timeText[textInt].
     */
    private int textInt;
    /**
     * 0 for all-time and 1 for a custom range. initView ends by setting 1.
     */
    private int timeType;
    /**
     * Null until a result with code 100 or 200 arrives. Each such result replaces the list with
     * the one returned.
     */
    private List<WaresInfo> waresInfoList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rush;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        mContext = this;
        rushBinding = (ActivityRushBinding) mViewDataBinding;
        timeText[0] = rushBinding.tvTimeStart;
        timeText[1] = rushBinding.tvTimeEnd;

        //标题栏监听
        rushBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //选择 活动商品
        rushBinding.llChooseResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected yet, the goods screen opens without extras. Otherwise the
                // current list is passed under "selectWaresList".
                if (CollectionUtils.isNullOrEmpty(waresInfoList)) {
                    // Request code 100 is handled in onActivityResult as the goods selection.
                    startActivityForResult(SelectActivityGoodActivity.class, 100);
                } else {
                    Intent intent = new Intent(mContext, SelectActivityGoodActivity.class);
                    intent.putExtra("selectWaresList", (Serializable) waresInfoList);
                    startActivityForResult(intent, 100);
                }
            }
        });

        //选择活动时间
        rushBinding.rgActivityTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == R.id.rb_all_time) {
                    setTimeGone();
                    timeType = 0;
                } else {
                    setTimeVisible();
                    timeType = 1;
                }
            }
        });

        //选择开始时间
        rushBinding.llTimeStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textInt = 0;
                mDialogMonthDayHour.show(getSupportFragmentManager(), String.valueOf(textInt));
            }
        });
        //选择结束时间
        rushBinding.llTimeEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textInt = 1;
                mDialogMonthDayHour.show(getSupportFragmentManager(), String.valueOf(textInt));
            }
        });

        //活动商品价格与数量设置
        rushBinding.llChooseMpResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only null is checked here, so an empty list returned from the goods screen still
                // opens the price screen.
                if (waresInfoList == null) {
                    errorAlert(getString(R.string.activity_good_select_alert));
                } else {
                    Bundle dataBundle = new Bundle();
                    dataBundle.putSerializable("selectWaresList", (Serializable) waresInfoList);
                    // Request code 200 is handled in onActivityResult as the price and quantity
                    // result.
                    startActivityForResult(SetActivityGoodMoneyAndCountActivity.class, dataBundle, 200);
                }
            }
        });

        rushBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the time mode, both time texts and the current goods list, which may still
                // be null, to the presenter for checking.
                mPresenter.checkRushInput(timeType, timeText[0].getText().toString(), timeText[1].getText().toString(), waresInfoList);
            }
        });
        initTimePick();
        // The picker is built before any row can be tapped, and timeText is assigned before the
        // default start time is written.
        initCustomTime();

        //默认自定义时间
        timeType = 1;
    }

    //初始化 自定义时间
    private void initCustomTime() {
        Calendar c = Calendar.getInstance();
        // Uses the current time from Calendar as the default start, formatted by longToTimeHour.
        timeText[0].setText(TimeDateUtils.longToTimeHour(c.getTimeInMillis()));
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
        rushBinding.viewLineOne.setVisibility(View.GONE);
        rushBinding.viewLineTwo.setVisibility(View.GONE);
        rushBinding.llTimeStart.setVisibility(View.GONE);
        rushBinding.llTimeEnd.setVisibility(View.GONE);
    }

    //设置时间可见
    private void setTimeVisible() {
        rushBinding.viewLineOne.setVisibility(View.VISIBLE);
        rushBinding.viewLineTwo.setVisibility(View.VISIBLE);
        rushBinding.llTimeStart.setVisibility(View.VISIBLE);
        rushBinding.llTimeEnd.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so cancelling a sub-screen keeps the previous
        // list and labels.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // The returned list fully replaces the selection. For example, 3 returned
                    // goods produce the label "已选择3件活动商品".
                    waresInfoList = (List<WaresInfo>) data.getSerializableExtra("selectWaresList");
                    // An empty or missing list shows zero.
                    rushBinding.tvChooseResult.setText("已选择" + (CollectionUtils.isNullOrEmpty(waresInfoList) ? 0 : waresInfoList.size()) + "件活动商品");
                    break;
                case 200:
                    // The list from the price screen replaces the selection, so the prices and
                    // counts set there are what checkRushInput receives.
                    waresInfoList = (List<WaresInfo>) data.getSerializableExtra("selectWaresList");
                    // The label is fixed text and does not show how many goods were configured.
                    rushBinding.tvChooseMpResult.setText("已设置活动商品");
                    break;
                default:
                    break;
            }
        }
    }

    //时间选择返回
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long time) {
        // Writes the formatted pick into the start or end field, as chosen by textInt.
        timeText[textInt].setText(TimeDateUtils.longToTimeHour(time));
    }

    @Override
    public void showErrorTip(String content) {
        showShortToast(content);
    }

    @Override
    public void showProgressDialog(String msg) {
        // msg is ignored; the base progress dialog is started.
        startProgressDialog();
    }

    @Override
    public void dimissDialog() {
        stopProgressDialog();
    }

    @Override
    public void returnBizDetail(BusinessDetailsInfo bizInfo) {

    }

    //请求成功 新增活动返回
    @Override
    public void returnActivityInfo(AppActivityInfo appActivityInfo) {
        // The presenter reports success, so the confirmation dialog follows.
        operateSuccessAlert();
    }

    @Override
    public void errorAlert(String msg) {
        // Also used locally for the "select goods first" message, shown as the dialog title with a
        // single OK button.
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
        // A new builder per call replaces the field.
        builder = new AlertDialog.Builder(mContext);
        builder.setMessage(getString(R.string.add_activity_rush_success));
        builder.setPositiveButton(getString(R.string.ok_str), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Dismissing the confirmation finishes the activity and ends the flash-sale setup.
                finish();
            }
        });
        builder.show();
    }
}

/*
 * Collects the settings for a new flash-sale activity and hands them to the presenter for
 * checking. The user picks wares in SelectActivityGoodActivity (request code 100), then sets their
 * prices and limits in SetActivityGoodMoneyAndCountActivity (request code 200). Each returned list
 * replaces waresInfoList. The user also chooses between the whole period and a custom start and
 * end time; one shared month-day-hour picker fills whichever label textInt points at. Next passes
 * timeType, both label texts and the ware list to the presenter, and returnActivityInfo shows a
 * success dialog whose OK button closes the screen.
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
import com.galtanor.business.databinding.ActivitySecKillBinding;
import com.galtanor.business.model.BusinessDetailsInfo;
import com.galtanor.business.model.goods.WaresInfo;
import com.galtanor.business.model.order.AppActivityInfo;
import com.galtanor.business.ui.activitys.contract.NewActivityContract;
import com.galtanor.business.ui.activitys.model.NewActivityModel;
import com.galtanor.business.ui.activitys.present.NewActivitylPresenter;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

/**
 * 新增秒杀活动界面
 */
public class NewSecKillActivity extends BaseActivity<NewActivitylPresenter, NewActivityModel> implements OnDateSetListener, NewActivityContract.View {
    private ActivitySecKillBinding secKillBinding;
    private AlertDialog.Builder builder;
    private Context mContext;
    /**
     * A single picker serves both time rows; onDateSet decides which label to fill from textInt.
     */
    TimePickerDialog mDialogMonthDayHour;
    /**
     * Null until a child screen returns a result, then replaced by each returned list, so ware
     * objects carry their chosen prices and limits into the next screen.
     */
    private List<WaresInfo> waresInfoList;
    /**
     * Index 0 is the start label and index 1 the end label; textInt indexes into this array.
     */
    private TextView[] timeText = new TextView[2];
    /**
     * Set to 0 or 1 just before the picker opens, so it always names the row the user tapped.
     */
    private int textInt;
    /**
     * 0 means the whole period (time rows hidden) and 1 means a custom window; initView ends by
     * setting 1.
     */
    private int timeType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sec_kill;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    @Override
    public void initView() {
        // mContext must be set before initTimePick, which reads it for the theme colour.
        mContext = this;
        secKillBinding = (ActivitySecKillBinding) mViewDataBinding;
        // The array has to be filled before initCustomTime writes the default start time into
        // timeText[0].
        timeText[0] = secKillBinding.tvTimeStart;
        timeText[1] = secKillBinding.tvTimeEnd;
        secKillBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        secKillBinding.llChooseResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On a first pick there is nothing to pre-select, so the selector starts without
                // the extra; otherwise the current list goes along and the selector ticks matching
                // wares by wareid.
                if(CollectionUtils.isNullOrEmpty(waresInfoList)) {
                    startActivityForResult(SelectActivityGoodActivity.class, 100);
                }else{
                    Intent intent = new Intent(mContext, SelectActivityGoodActivity.class);
                    intent.putExtra("selectWaresList", (Serializable) waresInfoList);
                    startActivityForResult(intent, 100);
                }
            }
        });
        secKillBinding.llChooseMpResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only null is rejected here; an empty list returned by the selector still opens
                // the price screen.
                if (waresInfoList == null) {
                    errorAlert(getString(R.string.activity_good_select_alert));
                } else {
                    Bundle dataBundle = new Bundle();
                    dataBundle.putSerializable("selectWaresList", (Serializable) waresInfoList);
                    startActivityForResult(SetActivityGoodMoneyAndCountActivity.class, dataBundle, 200);
                }
            }
        });
        secKillBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both label texts are sent even when the whole-period option hides the rows;
                // timeType tells the presenter which case applies.
                mPresenter.checkSecKillInput(timeType
                , timeText[0].getText().toString()
                , timeText[1].getText().toString()
                , waresInfoList);
            }
        });
        secKillBinding.llTimeStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Must be set before show so the shared callback writes into the start label.
                textInt = 0;
                mDialogMonthDayHour.show(getSupportFragmentManager(), String.valueOf(0));
            }
        });
        secKillBinding.llTimeEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textInt = 1;
                mDialogMonthDayHour.show(getSupportFragmentManager(), String.valueOf(1));
            }
        });
        secKillBinding.rgActivityTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Only rb_all_time hides the rows; any other checked id switches to a custom
                // window.
                if (checkedId == R.id.rb_all_time) {
                    setTimeGone();
                    timeType = 0;
                } else {
                    setTimeVisible();
                    timeType = 1;
                }
            }
        });
        initTimePick();
        initCustomTime();
        // Sets the default directly, without relying on the radio group firing its listener on
        // start-up.
        timeType = 1;
    }

    @Override
    public void showProgressDialog(String msg) {
        startProgressDialog();
    }

    @Override
    public void dimissDialog() {
        stopProgressDialog();
    }

    /**
     * The returned info is not read; reaching this callback is what counts as success.
     */
    @Override
    public void returnActivityInfo(AppActivityInfo appActivityInfo) {
        operateSuccessAlert();
    }

    @Override
    public void errorAlert(String msg) {
        // A new builder is made on each call, so earlier alerts do not affect this one's title or
        // button.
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

    private void initCustomTime() {
        // Pre-fills the start label with the current time; the end label keeps whatever the layout
        // shows.
        timeText[0].setText(TimeDateUtils.longToTimeHour(Calendar.getInstance().getTimeInMillis()));
    }

    private void initTimePick() {
        // setCallBack(this) routes each confirmed pick to onDateSet with the chosen time in
        // milliseconds.
        mDialogMonthDayHour = new TimePickerDialog.Builder()
                .setTitleStringId(getString(R.string.select_time))
                .setType(Type.MONTH_DAY_HOUR)
                .setThemeColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setCallBack(this)
                .build();
    }

    private void setTimeGone() {
        secKillBinding.viewLineOne.setVisibility(View.GONE);
        secKillBinding.viewLineTwo.setVisibility(View.GONE);
        secKillBinding.llTimeStart.setVisibility(View.GONE);
        secKillBinding.llTimeEnd.setVisibility(View.GONE);
    }

    private void setTimeVisible() {
        secKillBinding.viewLineOne.setVisibility(View.VISIBLE);
        secKillBinding.viewLineTwo.setVisibility(View.VISIBLE);
        secKillBinding.llTimeStart.setVisibility(View.VISIBLE);
        secKillBinding.llTimeEnd.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen leaves waresInfoList and both labels unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // The selector's result replaces the whole list. The label always shows the
                    // new count, so an empty pick shows zero.
                    waresInfoList = (List<WaresInfo>) data.getSerializableExtra("selectWaresList");
                    secKillBinding.tvChooseResult.setText("已选择" + (CollectionUtils.isNullOrEmpty(waresInfoList) ? 0 : waresInfoList.size()) + "件活动商品");
                    break;
                // The price screen sends back the same wares with activityprice and
                // activitylimitation filled in, so this list takes the place of the selector's
                // result.
                case 200:
                    waresInfoList = (List<WaresInfo>) data.getSerializableExtra("selectWaresList");
                    secKillBinding.tvChooseMpResult.setText("已设置" + waresInfoList.size() + "件活动商品");
                    break;
            }

        }
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long time) {
        // For example, tapping the end row sets textInt to 1, and a confirmed pick is formatted
        // and written into tvTimeEnd.
        timeText[textInt].setText(TimeDateUtils.longToTimeHour(time));
    }

    @Override
    public void showErrorTip(String content) {
        showShortToast(content);
    }

    @Override
    public void operateSuccessAlert() {
        // OK both dismisses the dialog and finishes the screen, returning the user to the previous
        // one.
        builder = new AlertDialog.Builder(mContext);
        builder.setMessage(getString(R.string.add_activity_seckill_success));
        builder.setPositiveButton(getString(R.string.ok_str), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.show();
    }

    @Override
    public void returnBizDetail(BusinessDetailsInfo bizInfo) {

    }
}

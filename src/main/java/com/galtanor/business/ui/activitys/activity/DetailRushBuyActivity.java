/*
 * Shows and edits a rush-buy promotion: when the intent carries an activityid other than -1, the
 * presenter loads the detail and returnActivityDetail fills the time fields, the creation-time
 * label and the selected wares. Two helper screens exchange the wares list through the
 * "selectWaresList" extra: request 100 chooses wares, and request 200 sets prices and purchase
 * limits. Each result replaces waresInfoList. One month-day-hour picker serves both time fields,
 * and textInt records which field the next onDateSet writes. Saving passes timeType, startDate,
 * the id, both time texts and the list to checkRushInput, and only after a detail has loaded; the
 * title's right button confirms before deleting.
 */
package com.galtanor.business.ui.activitys.activity;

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
import com.calvonor.common.commonutils.StringUtil;
import com.calvonor.common.commonutils.TimeDateUtils;
import com.galtanor.business.R;
import com.galtanor.business.databinding.ActivityRushBuyDetailBinding;
import com.galtanor.business.model.goods.WaresInfo;
import com.galtanor.business.model.order.AppActivityInfo;
import com.galtanor.business.ui.activitys.contract.DetailActivityContract;
import com.galtanor.business.ui.activitys.model.DetailActivityModel;
import com.galtanor.business.ui.activitys.presenter.DetailActivityPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 促销活动详情——抢购型
 */

public class DetailRushBuyActivity extends BaseActivity<DetailActivityPresenter, DetailActivityModel>
        implements DetailActivityContract.View, OnDateSetListener {

    /**
     * Cast from mViewDataBinding in initView; every handler and callback reaches the views through
     * it, so none of them may run before initView.
     */
    private ActivityRushBuyDetailBinding rushBuyDetailBinding;

    // activityid 为 -1 时不加载详情也不能删除，其它值为修改/删除
    private int activityid;
    /**
     * Reassigned on every errorAlert call; dialog() builds its own local builder instead.
     */
    private AlertDialog.Builder builder;
    /**
     * Starts empty. returnActivityDetail refills it with only the wares whose activityid is
     * positive, and results from either helper screen replace the reference.
     */
    private List<WaresInfo> waresInfoList = new ArrayList<>();
    /**
     * Set only by a non-null detail response; until then the save button does nothing, so a screen
     * opened with activityid -1 can never save.
     */
    private AppActivityInfo activityInfoObj;
    /**
     * 0 means long-term (rb_all_time checked) and 1 means custom start and end times; both the
     * radio listener and the detail loader set it.
     */
    private int timeType;
    /**
     * Holds the formatted starttimet of the loaded detail, which is also shown as the creation
     * time; it stays null until a detail arrives.
     */
    private String startDate;

    // 开始结束时间
    private TextView[] timeText = new TextView[2];
    /**
     * Index into timeText, where 0 is start and 1 is end; a row click sets it just before the
     * picker opens.
     */
    private int textInt;
    private TimePickerDialog timeDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rush_buy_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        rushBuyDetailBinding = (ActivityRushBuyDetailBinding) mViewDataBinding;
        // timeText is filled here so that onDateSet can write to either field by index.
        timeText[0] = rushBuyDetailBinding.tvTimeStart;
        timeText[1] = rushBuyDetailBinding.tvTimeEnd;

        rushBuyDetailBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 设置默认结束时间七天后
        initCustomTime();

        // The picker has to exist before either time row can be clicked, since both rows call show
        // on it.
        initTimePick();

        rushBuyDetailBinding.easeTitle.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog();
            }
        });

        initData();

        // 选择参加活动的产品
        rushBuyDetailBinding.tvChooseResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DetailRushBuyActivity.this, SelectActivityGoodActivity.class);
                intent.putExtra("selectWaresList", (Serializable) waresInfoList);
                // Request code 100 selects the branch in onActivityResult that updates
                // tvChooseResult.
                startActivityForResult(intent, 100);
            }
        });

        // 选择活动时间，长期有效，自定义时间
        rushBuyDetailBinding.rgActivityTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == R.id.rb_all_time) {
                    // Hiding the rows leaves their text in place, so the old times are still read
                    // when saving.
                    setTimeGone();
                    timeType = 0;
                } else {
                    setTimeVisible();
                    timeType = 1;
                    // An end date starting with "2100" is the long-term marker put there by
                    // returnActivityDetail; switching to custom time swaps it for a prompt so a
                    // real end date gets picked.
                    if (!StringUtil.isEmpty(rushBuyDetailBinding.tvTimeEnd.getText().toString())
                            && rushBuyDetailBinding.tvTimeEnd.getText().toString().startsWith("2100")) {
                        rushBuyDetailBinding.tvTimeEnd.setText("请选择活动结束时间");
                    }
                }
            }
        });

        // 选择活动开始时间和结束时间
        rushBuyDetailBinding.llTimeStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textInt = 0;
                mDialogMonthDayHour.show(getSupportFragmentManager(), String.valueOf(0));
            }
        });
        rushBuyDetailBinding.llTimeEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textInt = 1;
                mDialogMonthDayHour.show(getSupportFragmentManager(), String.valueOf(1));
            }
        });

        // 设置活动商品的金额和限购数量
        rushBuyDetailBinding.tvChooseMpResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (waresInfoList == null) {
                    // Only a null list is refused here; an empty list still opens the price
                    // screen.
                    errorAlert(getString(R.string.activity_good_select_alert));
                } else {
                    Bundle dataBundle = new Bundle();
                    dataBundle.putSerializable("selectWaresList", (Serializable) waresInfoList);
                    // Request code 200 selects the branch that updates tvChooseMpResult.
                    startActivityForResult(SetActivityGoodMoneyAndCountActivity.class, dataBundle, 200);
                }
            }
        });

        // 保存修改
        rushBuyDetailBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activityInfoObj != null) {
                    mPresenter.checkRushInput(timeType, startDate, activityid,
                            timeText[0].getText().toString(),
                            timeText[1].getText().toString(), waresInfoList);
                }
            }
        });

    }

    private void setTimeGone() {
        rushBuyDetailBinding.viewLineOne.setVisibility(View.GONE);
        rushBuyDetailBinding.viewLineTwo.setVisibility(View.GONE);
        rushBuyDetailBinding.llTimeStart.setVisibility(View.GONE);
        rushBuyDetailBinding.llTimeEnd.setVisibility(View.GONE);
    }

    private void setTimeVisible() {
        rushBuyDetailBinding.viewLineOne.setVisibility(View.VISIBLE);
        rushBuyDetailBinding.viewLineTwo.setVisibility(View.VISIBLE);
        rushBuyDetailBinding.llTimeStart.setVisibility(View.VISIBLE);
        rushBuyDetailBinding.llTimeEnd.setVisibility(View.VISIBLE);
    }

    private void initCustomTime() {
        timeText[0].setText(TimeDateUtils.longToTimeMin(System.currentTimeMillis()));
        // 7 * 24 * 3600 * 1000 is 604,800,000, which fits in an int, so the int product is exact
        // before it is added to the long timestamp.
        timeText[1].setText(TimeDateUtils.longToTimeMin(System.currentTimeMillis() + 7 * 24 * 3600 * 1000));
    }

    TimePickerDialog mDialogMonthDayHour;

    private void initTimePick() {
        mDialogMonthDayHour = new TimePickerDialog.Builder()
                .setTitleStringId(getString(R.string.setting_activity_time))
                .setType(Type.MONTH_DAY_HOUR)
                .setThemeColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setCallBack(this)
                .build();
    }

    private void initData() {
        // A missing "activityid" key gives -1, so nothing is loaded and the delete confirmation
        // does nothing.
        activityid = getIntent().getExtras().getInt("activityid", -1);

        if (activityid != -1) {
            mPresenter.getActivityDetail(activityid);
        }
    }

    @Override
    public void showErrorTip(String content) {
        showShortToast(content);
    }

    protected void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否删除该活动?");
        builder.setTitle("提示");
        builder.setCancelable(false);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Without a loaded id there is nothing to delete, so confirming only closes the
                // dialog.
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

    @Override
    public void showProgressDialog(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void errorAlert(String msg) {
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
        // A false result shows nothing and keeps the screen open.
        if (aBoolean) {
            showErrorTip("删除活动成功");
            finish();
        }
    }

    @Override
    public void returnActivityDetail(AppActivityInfo appActivityInfo) {
        if (appActivityInfo != null) {
            activityInfoObj = appActivityInfo;

            // endtimet is a millisecond timestamp held as a string; Long.parseLong throws
            // NumberFormatException if it is not numeric.
            Long endTime = Long.parseLong(appActivityInfo.endtimet);
            String endDate = TimeDateUtils.longToTimeMin(endTime);
            // A year-2100 end date means long-term, so the long-term radio is checked and the time
            // rows are hidden, but the end text keeps the 2100 date.
            if (endDate.startsWith("2100")) {
                rushBuyDetailBinding.rbAllTime.setChecked(true);
                timeType = 0;
                setTimeGone();
                rushBuyDetailBinding.tvTimeEnd.setText(endDate);
            } else {
                // In the custom branch the start field shows createtimet, not starttimet.
                Long startTime = Long.parseLong(appActivityInfo.createtimet);
                String startDate = TimeDateUtils.longToTimeMin(startTime);
                rushBuyDetailBinding.tvTimeStart.setText(startDate);
                rushBuyDetailBinding.tvTimeEnd.setText(endDate);
                setTimeVisible();
                timeType = 1;
                rushBuyDetailBinding.rbCustomTime.setChecked(true);
            }
            // starttimet goes into the startDate field, which the save button later passes to
            // checkRushInput.
            Long startTime = Long.parseLong(appActivityInfo.starttimet);
            startDate = TimeDateUtils.longToTimeMin(startTime);
            rushBuyDetailBinding.tvCreateTime.setText("活动创建时间：" + startDate);

            // 为活动商品对象赋值，活动ID大于0的为已设置商品
            if (!CollectionUtils.isNullOrEmpty(appActivityInfo.waresInfos)) {
                waresInfoList.clear();
                for (int i = 0; i < appActivityInfo.waresInfos.size(); i++) {
                    // Only wares with a positive activityid count as already in this activity. For
                    // example, 5 wares of which 3 are positive give "已选择3件活动商品" and "已设置3件活动商品".
                    if (appActivityInfo.waresInfos.get(i).activityid > 0) {
                        waresInfoList.add(appActivityInfo.waresInfos.get(i));
                    }
                }

                // If no ware qualifies, the list stays empty and both labels keep their earlier
                // text.
                if (waresInfoList.size() > 0) {
                    rushBuyDetailBinding.tvChooseResult.setText("已选择" + waresInfoList.size() + "件活动商品");
                    rushBuyDetailBinding.tvChooseMpResult.setText("已设置" + waresInfoList.size() + "件活动商品");
                }
            }
        }
    }

    @Override
    public void returnAlertResult(AppActivityInfo appActivityInfo) {
        if (appActivityInfo != null) {
            showShortToast("修改活动成功");
            finish();
        } else {
            showShortToast("修改活动失败，请重试");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled helper screen leaves the list and both labels unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // The result replaces the list reference. The label shows its count, zero
                    // for an empty list.
                    waresInfoList = (List<WaresInfo>) data.getSerializableExtra("selectWaresList");
                    rushBuyDetailBinding.tvChooseResult.setText("已选择" + (CollectionUtils.isNullOrEmpty(waresInfoList) ? 0 : waresInfoList.size()) + "件活动商品");
                    break;
                case 200:
                    // The price screen returns the list with amounts and purchase limits filled
                    // in, and that list becomes the one passed on save.
                    waresInfoList = (List<WaresInfo>) data.getSerializableExtra("selectWaresList");
                    rushBuyDetailBinding.tvChooseMpResult.setText("已设置" + waresInfoList.size() + "件活动商品金额和限购数量");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long time) {
        // textInt was set by the row that opened the picker, so the chosen time goes to the start
        // field or the end field; the value is formatted with the same longToTimeMin used for the
        // defaults.
        timeText[textInt].setText(TimeDateUtils.longToTimeMin(time));
    }

}

/*
 * Shows and edits a gift activity. initData reads activityid from the intent and asks the
 * presenter for the detail, and returnActivityDetail fills the time views, the time-mode radio
 * buttons and two goods lists. The gift goods (presentWareList) and the required purchase goods
 * (waresInfoList) are edited in SelectActivityGoodActivity under request codes 100 and 200 and
 * return through onActivityResult. Both time fields share one picker dialog, with textInt telling
 * onDateSet which view to fill. Next hands the time mode, times and both lists to the presenter
 * for checking; the title's right button deletes the activity after confirmation.
 */
package com.galtanor.business.ui.activitys.activity;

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
import com.calvonor.common.commonutils.StringUtil;
import com.calvonor.common.commonutils.TimeDateUtils;
import com.galtanor.business.R;
import com.galtanor.business.databinding.ActivityBuyPresentDetailBinding;
import com.galtanor.business.model.goods.WaresInfo;
import com.galtanor.business.model.order.AppActivityInfo;
import com.galtanor.business.ui.activitys.contract.DetailActivityContract;
import com.galtanor.business.ui.activitys.model.DetailActivityModel;
import com.galtanor.business.ui.activitys.presenter.DetailActivityPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商户活动详情
 */

public class DetailBuyPresentActivity extends BaseActivity<DetailActivityPresenter, DetailActivityModel> implements DetailActivityContract.View,
        OnDateSetListener {

    /**
     * Index 0 is the start time view and index 1 the end time view; onDateSet indexes this array
     * with textInt.
     */
    private TextView[] timeText = new TextView[2];
    TimePickerDialog mDialogMonthDayHour;
    private ActivityBuyPresentDetailBinding buyPresentDetailBinding;
    /**
     * activityid is -1 when the intent carries none, which blocks both the detail request and
     * deletion. textInt picks the time view the picker fills. timeType is 0 for no time limit and
     * 1 for a custom range, and is sent to the presenter.
     */
    private int activityid, textInt, timeType;
    /**
     * Creation time text taken from starttimet in returnActivityDetail and sent with the input
     * check.
     */
    private String startDate;
    private List<WaresInfo> waresInfoList = new ArrayList<>();
    private List<WaresInfo> presentWareList = new ArrayList<>();
    private AlertDialog.Builder builder;
    /**
     * Non-null only after the detail has loaded; until then the Next button does nothing.
     */
    private AppActivityInfo activityInfoObj;

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_present_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        buyPresentDetailBinding = (ActivityBuyPresentDetailBinding) mViewDataBinding;
        timeText[0] = buyPresentDetailBinding.tvTimeStart;
        timeText[1] = buyPresentDetailBinding.tvTimeEnd;

        buyPresentDetailBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        buyPresentDetailBinding.easeTitle.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog();
            }
        });

        // 活动时间 时间选择器控件
        initTimePick();
        initCustomTime();

        // 赠送商品
        buyPresentDetailBinding.rlBuyPresentGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DetailBuyPresentActivity.this, SelectActivityGoodActivity.class);
                intent.putExtra("selectWaresList", (Serializable) presentWareList);
                startActivityForResult(intent, 100);
            }
        });
        buyPresentDetailBinding.rgOpeningTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // Switching to a custom range clears an end time starting with 2100, which is what
                // returnActivityDetail shows for an activity without a time limit, so the user
                // must pick a real end.
                if (i == R.id.rb_all_time) {
                    timeType = 0;
                    setTimeGone();
                } else {
                    timeType = 1;
                    setTimeVisible();
                    if (!StringUtil.isEmpty(buyPresentDetailBinding.tvTimeEnd.getText()
                            .toString())) {
                        if (buyPresentDetailBinding.tvTimeEnd.getText()
                                .toString()
                                .startsWith("2100")) {
                            buyPresentDetailBinding.tvTimeEnd.setText("请选择活动结束时间");
                        }
                    }
                }
            }
        });
        buyPresentDetailBinding.llTimeStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // textInt must be set before show, because onDateSet writes into
                // timeText[textInt].
                textInt = 0;
                mDialogMonthDayHour.show(getSupportFragmentManager(), String.valueOf(0));
            }
        });
        buyPresentDetailBinding.llTimeEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textInt = 1;
                mDialogMonthDayHour.show(getSupportFragmentManager(), String.valueOf(1));
            }
        });
        // 商品数量
        buyPresentDetailBinding.rlGoodsAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DetailBuyPresentActivity.this, SelectActivityGoodActivity.class);
                intent.putExtra("selectWaresList", (Serializable) waresInfoList);
                startActivityForResult(intent, 200);
            }
        });

        // 下一步
        buyPresentDetailBinding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activityInfoObj != null) {
                    mPresenter.checkBuyPresentInput(timeType, startDate, activityid, timeText[0].getText()
                                    .toString(),
                            timeText[1].getText().toString(), presentWareList, waresInfoList);
                }

            }
        });
        initData();
    }

    protected void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                this);
        builder.setMessage("是否删除该活动?");
        builder.setTitle("提示");
        builder.setCancelable(false);
        builder.setPositiveButton("确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        // -1 means no activity id was passed, so there is nothing to delete.
                        if (activityid != -1) {
                            mPresenter.deleteActivity(activityid);
                        }
                    }
                });

        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    private void initData() {
        // With the default -1, no request is made and the form keeps its initial times.
        activityid = getIntent().getExtras().getInt("activityid", -1);
        if (activityid != -1) {
            mPresenter.getActivityDetail(activityid);
        }

    }

    // 初始化时 活动开始时间默认为当前时间，结束时间默认为一周后
    private void initCustomTime() {
        timeText[0].setText(TimeDateUtils.longToTimeMin(System.currentTimeMillis()));
        // 604800000 ms is 7 × 24 × 3600 × 1000, one week after now.
        timeText[1].setText(TimeDateUtils.longToTimeMin(System.currentTimeMillis() + 604800000L));
    }

    private void initTimePick() {
        // The picker shows month, day and hour; this activity is its callback, so each pick
        // arrives in onDateSet.
        mDialogMonthDayHour = new TimePickerDialog.Builder().setTitleStringId(getString(R
                .string.setting_activity_time))
                .setType(Type.MONTH_DAY_HOUR)
                .setThemeColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setCallBack(this)
                .build();
    }

    // 不限时
    private void setTimeGone() {
        buyPresentDetailBinding.viewLineOne.setVisibility(View.GONE);
        buyPresentDetailBinding.viewLineTwo.setVisibility(View.GONE);
        buyPresentDetailBinding.llTimeStart.setVisibility(View.GONE);
        buyPresentDetailBinding.llTimeEnd.setVisibility(View.GONE);
    }

    // 自定义时间
    private void setTimeVisible() {
        buyPresentDetailBinding.viewLineOne.setVisibility(View.VISIBLE);
        buyPresentDetailBinding.viewLineTwo.setVisibility(View.VISIBLE);
        buyPresentDetailBinding.llTimeStart.setVisibility(View.VISIBLE);
        buyPresentDetailBinding.llTimeEnd.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are read only on RESULT_OK; a cancelled selection keeps the previous lists.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // Replaces the gift list with the returned selection; the label only shows
                    // whether any gift was chosen.
                    presentWareList = (List<WaresInfo>) data.getSerializableExtra("selectWaresList");
                    if (!CollectionUtils.isNullOrEmpty(presentWareList)) {
                        buyPresentDetailBinding.tvPresentResult.setText("已选择赠送商品");
                    } else {
                        buyPresentDetailBinding.tvPresentResult.setText("");
                    }

                    break;

                case 200:
                    // The label counts the returned items, so three selected goods give
                    // 已设置3件活动所需购买商品.
                    waresInfoList = (List<WaresInfo>) data.getSerializableExtra("selectWaresList");
                    buyPresentDetailBinding.tvBuyResult.setText("已设置"
                            + waresInfoList.size() + "件活动所需购买商品");
                    break;

                default:
                    break;
            }
        }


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
        // Kept in a field and rebuilt on every call, so each alert gets a fresh dialog.
        this.builder = new AlertDialog.Builder(mContext);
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
        // Only a true result closes the screen; false leaves it open with no message.
        if (aBoolean) {
            showErrorTip("删除活动成功");
            finish();
        }
    }

    @Override
    public void returnActivityDetail(AppActivityInfo appActivityInfo) {
        if (appActivityInfo != null) {
            activityInfoObj = appActivityInfo;
            // endtimet, createtimet and starttimet arrive as strings of epoch milliseconds;
            // Long.parseLong throws on a non-numeric value.
            Long endTime = Long.parseLong(appActivityInfo.endtimet);
            String endDate = TimeDateUtils.longToTimeMin(endTime);
            // An end date starting with 2100 selects the no-limit mode. The end text is still set,
            // so the radio listener can spot and clear it when the user switches to custom.
            if (endDate.startsWith("2100")) {
                buyPresentDetailBinding.rbAllTime.setChecked(true);
                timeType = 0;
                setTimeGone();
                buyPresentDetailBinding.tvTimeEnd.setText(endDate);
            } else {

                // The start time view is filled from createtimet. This local startDate shadows the
                // field, which is set below from starttimet.
                Long startTime = Long.parseLong(appActivityInfo.createtimet);
                String startDate = TimeDateUtils.longToTimeMin(startTime);
                buyPresentDetailBinding.tvTimeStart.setText(startDate);
                buyPresentDetailBinding.tvTimeEnd.setText(endDate);

                setTimeVisible();
                timeType = 1;
                buyPresentDetailBinding.rbCustomTime.setChecked(true);
            }
            // starttimet feeds both the creation time label and the startDate field sent by Next.
            Long startTime = Long.parseLong(appActivityInfo.starttimet);
            startDate = TimeDateUtils.longToTimeMin(startTime);
            buyPresentDetailBinding.tvCreateTime.setText("活动创建时间：" + startDate);

            List<WaresInfo> dataList = appActivityInfo.waresInfos;
            if (!CollectionUtils.isNullOrEmpty(dataList)) {
                // Items with activitytype 1 go to the gift list and other non-null types to the
                // purchase list; items with a null type are skipped.
                waresInfoList.clear();
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).activitytype != null) {
                        if (dataList.get(i).activitytype.intValue() == 1) {
                            presentWareList.add(dataList.get(i));
                        } else {
                            waresInfoList.add(dataList.get(i));
                        }
                    }

                    // The label is rewritten on each pass, so its final text carries the full
                    // purchase count.
                    buyPresentDetailBinding.tvBuyResult.setText("已设置"
                            + waresInfoList.size() + "件活动所需购买商品");
                }
            }
        }
    }

    @Override
    public void returnAlertResult(AppActivityInfo appActivityInfo) {
        // A null result counts as a failed update and the screen stays open.
        if (appActivityInfo != null) {
            showShortToast("修改活动成功");
            finish();
        } else {
            showShortToast("修改活动失败，请重试");
        }
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Writes the picked time into the view chosen by textInt: 0 for start, 1 for end.
        timeText[textInt].setText(TimeDateUtils.longToTimeMin(millseconds));
    }
}

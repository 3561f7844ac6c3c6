/*
 * Shows an existing flash-sale activity loaded by id and lets the user change its time range and
 * goods, then submit the change or delete the activity through the presenter. initView binds the
 * views and wires the listeners. It then seeds default times, builds the picker and finally calls
 * initData, which requests the detail. returnActivityDetail later overwrites the form and rebuilds
 * the goods list. waresInfoList is shared state: it is handed to the goods-selection screen
 * (request 100) and the price/count screen (request 200), and each screen's result replaces it.
 * timeType and textInt decide the time mode and which time label the picker writes into.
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
import com.galtanor.business.databinding.ActivitySecKillDetailBinding;
import com.galtanor.business.model.goods.WaresInfo;
import com.galtanor.business.model.order.AppActivityInfo;
import com.galtanor.business.ui.activitys.contract.DetailActivityContract;
import com.galtanor.business.ui.activitys.model.DetailActivityModel;
import com.galtanor.business.ui.activitys.presenter.DetailActivityPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DetailSecKillActivity extends BaseActivity<DetailActivityPresenter, DetailActivityModel> implements DetailActivityContract.View, OnDateSetListener {
  private ActivitySecKillDetailBinding secKillDetailBinding;
  /**
   * Index 0 is the start label and index 1 is the end label, so onDateSet can write into
   * timeText[textInt] without knowing which row was tapped.
   */
  private TextView[] timeText = new TextView[2];
  /**
   * Null until returnActivityDetail sets it from starttimet; it is passed as-is to
   * checkSecKillInput.
   */
  private String startDate;
  /**
   * Starts empty, is filled from the loaded detail, and is replaced wholesale by each child
   * screen's result extra.
   */
  private List<WaresInfo> waresInfoList = new ArrayList<>();
  TimePickerDialog mDialogMonthDayHour;
  private int textInt;
  /**
   * 0 means the all-time option and 1 means a custom range; both the radio group and the loaded
   * detail set it.
   */
  private int timeType;
  /**
   * -1 means the intent carried no id; both the detail request and the delete confirmation skip
   * their work in that case.
   */
  private int activityid;
  private AlertDialog.Builder builder;
  /**
   * Stays null until the detail arrives, so tapping next before then does nothing.
   */
  private AppActivityInfo activityInfoObj;

  @Override
  public int getLayoutId() {
    return R.layout.activity_sec_kill_detail;
  }

  @Override
  public void initPresenter() {
    mPresenter.setVM(this, mModel);
  }

  @Override
  public void initView() {
    secKillDetailBinding = (ActivitySecKillDetailBinding) mViewDataBinding;
    timeText[0] = secKillDetailBinding.tvTimeStart;
    timeText[1] = secKillDetailBinding.tvTimeEnd;
    secKillDetailBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    secKillDetailBinding.easeTitle.setRightLayoutClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog();
      }
    });
    secKillDetailBinding.rlSecKillGoods.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(DetailSecKillActivity.this, SelectActivityGoodActivity.class);
        // The current list travels along so the selection screen can show what is already chosen;
        // request code 100 routes its result in onActivityResult.
        intent.putExtra("selectWaresList", (Serializable) waresInfoList);
        startActivityForResult(intent, 100);
      }
    });
    secKillDetailBinding.tvChooseMpResult.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The list starts as an empty ArrayList, so this branch only triggers after a result
        // replaced it with null; an empty list still opens the price screen.
        if (waresInfoList == null) {
          errorAlert(getString(R.string.activity_good_select_alert));
        } else {
          Bundle dataBundle = new Bundle();
          dataBundle.putSerializable("selectWaresList", (Serializable) waresInfoList);
          startActivityForResult(SetActivityGoodMoneyAndCountActivity.class, dataBundle, 200);
        }
      }
    });

    // Default times are set before initData so a loaded detail can overwrite them, and the picker
    // must exist before any time row is clicked.
    initCustomTime();
    initTimePick();
    initData();

    secKillDetailBinding.btnNext.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (activityInfoObj != null) {
          // The labels are sent as raw text, including a prompt string if no time was picked;
          // validation is left to the presenter.
          mPresenter.checkSecKillInput(timeType, startDate, activityid, activityInfoObj.promotetype, timeText[0].getText().toString(), timeText[1].getText().toString(), waresInfoList);
        }
      }
    });

    secKillDetailBinding.llTimeStart.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Records which label the picker result belongs to before showing it.
        textInt = 0;
        mDialogMonthDayHour.show(getSupportFragmentManager(), String.valueOf(0));
      }
    });

    secKillDetailBinding.llTimeEnd.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        textInt = 1;
        mDialogMonthDayHour.show(getSupportFragmentManager(), String.valueOf(1));
      }
    });

    secKillDetailBinding.rgActivityTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        if (checkedId == R.id.rb_all_time) {
          setTimeGone();
          timeType = 0;
        } else {
          setTimeVisible();
          timeType = 1;
          // An end label beginning with 2100 comes from the all-time case, so switching to a
          // custom range replaces it with a prompt that makes the user pick a real end.
          if (!StringUtil.isEmpty(secKillDetailBinding.tvTimeEnd.getText().toString()) &&
              secKillDetailBinding.tvTimeEnd.getText().toString().startsWith("2100")) {
            secKillDetailBinding.tvTimeEnd.setText("请选择活动结束时间");
          }
        }
      }
    });
  }

  private void initData() {
    // Assumes the launching intent has extras; getInt falls back to -1 when the key is missing.
    activityid = getIntent().getExtras().getInt("activityid", -1);
    if (activityid != -1) {
      mPresenter.getActivityDetail(activityid);
    }
  }

  private void setTimeGone() {
    secKillDetailBinding.viewLineOne.setVisibility(View.GONE);
    secKillDetailBinding.viewLineTwo.setVisibility(View.GONE);
    secKillDetailBinding.llTimeStart.setVisibility(View.GONE);
    secKillDetailBinding.llTimeEnd.setVisibility(View.GONE);
  }

  private void setTimeVisible() {
    secKillDetailBinding.viewLineOne.setVisibility(View.VISIBLE);
    secKillDetailBinding.viewLineTwo.setVisibility(View.VISIBLE);
    secKillDetailBinding.llTimeStart.setVisibility(View.VISIBLE);
    secKillDetailBinding.llTimeEnd.setVisibility(View.VISIBLE);
  }

  private void initCustomTime() {
    timeText[0].setText(TimeDateUtils.longToTimeMin(System.currentTimeMillis()));
    // 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, which is one week ahead and still fits in an int.
    timeText[1].setText(TimeDateUtils.longToTimeMin(System.currentTimeMillis() + 7 * 24 * 60 * 60 * 1000));
  }

  private void initTimePick() {
    mDialogMonthDayHour = new TimePickerDialog.Builder()
        .setTitleStringId(getString(R.string.setting_activity_time))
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
      // endtimet is expected to hold epoch milliseconds as text; parseLong throws on any other
      // content.
      Long endTime = Long.parseLong(appActivityInfo.endtimet);
      String endDate = TimeDateUtils.longToTimeMin(endTime);
      // A formatted end date in year 2100 marks the unlimited-time option; the end label keeps
      // that text even while its row is hidden.
      if (endDate.startsWith("2100")) {
        secKillDetailBinding.rbAllTime.setChecked(true);
        timeType = 0;
        setTimeGone();
        secKillDetailBinding.tvTimeEnd.setText(endDate);
      } else {
        // In custom mode the start label is taken from createtimet, not from starttimet.
        Long startTime = Long.parseLong(appActivityInfo.createtimet);
        String startDate = TimeDateUtils.longToTimeMin(startTime);
        secKillDetailBinding.tvTimeStart.setText(startDate);
        secKillDetailBinding.tvTimeEnd.setText(endDate);
        setTimeVisible();
        timeType = 1;
        secKillDetailBinding.rbCustomTime.setChecked(true);
      }
      // starttimet fills both the startDate field and the creation-time label; the local startDate
      // inside the else branch shadows the field.
      Long startTime = Long.parseLong(appActivityInfo.starttimet);
      startDate = TimeDateUtils.longToTimeMin(startTime);
      secKillDetailBinding.tvCreateTime.setText("活动创建时间：" + startDate);
      if (!CollectionUtils.isNullOrEmpty(appActivityInfo.waresInfos)) {
        waresInfoList.clear();
        for (int i = 0; i < appActivityInfo.waresInfos.size(); i++) {
          // Only wares with activityid > 0 are kept; for example, items with activityid 5, 0 and 5
          // leave two entries, and both labels read 2.
          if (appActivityInfo.waresInfos.get(i).activityid > 0) {
            waresInfoList.add(appActivityInfo.waresInfos.get(i));
          }
        }
        // If no ware qualifies, the labels keep their earlier text.
        if (waresInfoList.size() > 0) {
          secKillDetailBinding.tvChooseResult.setText("已选择" + waresInfoList.size() + "件活动商品");
          secKillDetailBinding.tvChooseMpResult.setText("已设置" + waresInfoList.size() + "件活动商品");
        }
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case 100:
          // The returned extra replaces the whole list, and the label shows its count, zero
          // for an empty result.
          waresInfoList = (List<WaresInfo>) data.getSerializableExtra("selectWaresList");
          secKillDetailBinding.tvChooseResult.setText("已选择" + (CollectionUtils.isNullOrEmpty(waresInfoList) ? 0 : waresInfoList.size()) + "件活动商品");
          break;
        case 200:
          // Request 200 returns the list with prices and counts set, and it replaces the one that
          // was sent.
          waresInfoList = (List<WaresInfo>) data.getSerializableExtra("selectWaresList");
          secKillDetailBinding.tvChooseMpResult.setText("已设置" + waresInfoList.size() + "件活动商品");
          break;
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

  protected void dialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage("是否删除该活动?");
    builder.setTitle("提示");
    builder.setCancelable(false);
    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The confirm button requests deletion only when an id was supplied.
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
  public void onDateSet(TimePickerDialog timePickerView, long time) {
    // Minute precision, matching the format used for the loaded times.
    timeText[textInt].setText(TimeDateUtils.longToTimeMin(time));
  }
}

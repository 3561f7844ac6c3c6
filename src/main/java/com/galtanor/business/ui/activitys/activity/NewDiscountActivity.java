/*
 * Collects the input for a new discount activity: the chosen goods, an all-time or custom time
 * mode, start and end times, and a discount ratio. Next hands everything to the presenter's
 * checkDiscountInput. Goods come back from the selection screen through request 100. The ratio is
 * entered in a dialog: setRatioAlert opens it, and on confirm getRadio copies a valid value into
 * the ratio label. A blank value opens invalidInputAlert instead, which loops back into getRadio.
 * When the presenter reports success through returnActivityInfo, a confirmation dialog appears and
 * closes the screen.
 */
package com.galtanor.business.ui.activitys.activity;

import android.content.Context;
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
import com.galtanor.business.databinding.ActivityDiscountBinding;
import com.galtanor.business.model.BusinessDetailsInfo;
import com.galtanor.business.model.goods.WaresInfo;
import com.galtanor.business.model.order.AppActivityInfo;
import com.galtanor.business.ui.activitys.contract.NewActivityContract;
import com.galtanor.business.ui.activitys.model.NewActivityModel;
import com.galtanor.business.ui.activitys.present.NewActivitylPresenter;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

public class NewDiscountActivity extends BaseActivity<NewActivitylPresenter, NewActivityModel> implements NewActivityContract.View, OnDateSetListener {
  private ActivityDiscountBinding discountBinding;
  TimePickerDialog mDialogMonthDayHour;
  private TextView[] timeText = new TextView[2];
  private int textInt;
  private int timeType;
  /**
   * Null until the selection screen first returns; the goods click handler uses the null check to
   * decide whether to send it along.
   */
  private List<WaresInfo> waresInfoList;
  private EditText ratioEdit;
  private AlertDialog.Builder builder;
  /**
   * Hides the base class field of the same name; initView assigns it first because initTimePick
   * and every dialog read it.
   */
  private Context mContext;
  /**
   * Prefills the retry dialog when the ratio label has no text.
   */
  private String defaultRatio = "8.8";

  @Override
  public int getLayoutId() {
    return R.layout.activity_discount;
  }

  @Override
  public void initPresenter() {
    mPresenter.setVM(this, mModel);
  }

  @Override
  public void initView() {
    mContext = this;
    discountBinding = (ActivityDiscountBinding) mViewDataBinding;
    timeText[0] = discountBinding.tvTimeStart;
    timeText[1] = discountBinding.tvTimeEnd;
    discountBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    discountBinding.llChooseResult.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Nothing has been chosen yet, so the selection screen starts without a preselected list.
        if (waresInfoList == null) {
          startActivityForResult(SelectActivityGoodActivity.class, 100);
        } else {
          Intent intent = new Intent(mContext, SelectActivityGoodActivity.class);
          intent.putExtra("selectWaresList", (Serializable) waresInfoList);
          startActivityForResult(intent, 100);
        }
      }
    });

    discountBinding.rgActivityTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // timeType starts at 0, so the all-time mode applies until another button is checked.
        if (checkedId == R.id.rb_all_time) {
          timeType = 0;
          setTimeGone();
        } else {
          timeType = 1;
          setTimeVisible();
        }
      }
    });

    discountBinding.llRatio.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        setRatioAlert();
      }
    });

    discountBinding.llTimeStart.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        textInt = 0;
        mDialogMonthDayHour.show(getSupportFragmentManager(), String.valueOf(0));
      }
    });

    discountBinding.llTimeEnd.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        textInt = 1;
        mDialogMonthDayHour.show(getSupportFragmentManager(), String.valueOf(1));
      }
    });

    discountBinding.btnNext.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The ratio label text is sent as displayed; any range check happens in the presenter.
        mPresenter.checkDiscountInput(timeType, timeText[0].getText().toString(), timeText[1].getText().toString(), waresInfoList, discountBinding.tvRatio.getText().toString());
      }
    });

    // The picker is built before any row can be clicked; only the start label gets a default
    // value.
    initTimePick();
    initCustomTime();
  }

  private void initCustomTime() {
    // Hour precision, matching onDateSet in this screen.
    timeText[0].setText(TimeDateUtils.longToTimeHour(Calendar.getInstance().getTimeInMillis()));
  }

  private void initTimePick() {
    mDialogMonthDayHour = new TimePickerDialog.Builder()
        .setTitleStringId(getString(R.string.select_time))
        .setType(Type.MONTH_DAY_HOUR)
        .setThemeColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
        .setCallBack(this)
        .build();
  }


  private void setTimeGone() {
    discountBinding.viewLineOne.setVisibility(View.GONE);
    discountBinding.viewLineTwo.setVisibility(View.GONE);
    discountBinding.llTimeStart.setVisibility(View.GONE);
    discountBinding.llTimeEnd.setVisibility(View.GONE);
  }

  private void setTimeVisible() {
    discountBinding.viewLineOne.setVisibility(View.VISIBLE);
    discountBinding.viewLineTwo.setVisibility(View.VISIBLE);
    discountBinding.llTimeStart.setVisibility(View.VISIBLE);
    discountBinding.llTimeEnd.setVisibility(View.VISIBLE);
  }

  private void getRadio() {
    if (!StringUtil.isBlank(ratioEdit.getText().toString())) {
      // && binds tighter than ||, so a single non-zero digit passes as an alternative to
      // ValidatorUtil.isRatio. For example, "8" passes that branch even if isRatio rejects it,
      // while a non-blank value failing both checks leaves the label unchanged and shows no
      // message.
      if (ValidatorUtil.isRatio(ratioEdit.getText().toString()) || (ratioEdit.getText().toString().length() == 1) && Character.isDigit(ratioEdit.getText().toString().charAt(0)) && Integer.parseInt(ratioEdit.getText().toString()) != 0) {
        discountBinding.tvRatio.setText(ratioEdit.getText().toString());
      }
    } else {
      invalidInputAlert();
    }
  }

  /**
   * Limits keyboard input in the ratio dialogs to digits and a decimal point.
   */
  private static final String digits = "0123456789.";

  private void invalidInputAlert() {
    // A new EditText is created for each dialog because a view can have only one parent, and the
    // field is replaced so getRadio reads the current dialog.
    ratioEdit = new EditText(mContext);
    ratioEdit.setMaxEms(3);
    ratioEdit.setKeyListener(DigitsKeyListener.getInstance(digits));
    // Prefills the current ratio, falling back to defaultRatio in the null or empty case checked
    // here.
    ratioEdit.setText(discountBinding.tvRatio.getText() == null || "".equals(discountBinding.tvRatio.getText()) ? defaultRatio : discountBinding.tvRatio.getText().toString());
    // Places the cursor after the prefilled text.
    ratioEdit.setSelection(ratioEdit.getText().toString().toCharArray().length);
    builder = new AlertDialog.Builder(mContext);
    showErrorTip(getString(R.string.activity_discount_ratio_hint_error));
    // The left and right paddings are converted from dp, while the top and bottom values of 20 are
    // passed as raw pixels.
    builder.setView(ratioEdit, DensityUtil.dip2px(20), 20, DensityUtil.dip2px(80), 20);
    builder.setPositiveButton(getString(R.string.ok_str), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Confirming blank input calls back into this method, so the dialog keeps reopening until
        // something is typed.
        getRadio();
      }
    });
    builder.show();
  }

  private void setRatioAlert() {
    ratioEdit = new EditText(mContext);
    ratioEdit.setMaxEms(3);
    ratioEdit.setKeyListener(DigitsKeyListener.getInstance(digits));
    // A hint only, so an untouched field is blank and leads to invalidInputAlert.
    ratioEdit.setHint("9.8/8");
    builder = new AlertDialog.Builder(mContext);
    builder.setView(ratioEdit, DensityUtil.dip2px(20), 20, DensityUtil.dip2px(80), 20);
    builder.setPositiveButton(getString(R.string.ok_str), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        getRadio();
      }
    });
    builder.show();
  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case 100:
          // A new selection replaces the previous list. The label always shows the new count,
          // so an empty result shows zero.
          waresInfoList = (List<WaresInfo>) data.getSerializableExtra("selectWaresList");
          // The label shows the new count, and a null or empty result shows 0.
          discountBinding.tvChooseResult.setText("已选择" + (CollectionUtils.isNullOrEmpty(waresInfoList) ? 0 : waresInfoList.size()) + "件活动商品");
          break;
      }
    }
  }

  @Override
  public void showErrorTip(String content) {
    showShortToast(content);
  }

  /**
   * 显示等待框
   */
  @Override
  public void showProgressDialog(String msg) {
    startProgressDialog();
  }

  /**
   * 隐藏等待框
   */
  @Override
  public void dimissDialog() {
    stopProgressDialog();
  }

  @Override
  public void returnBizDetail(BusinessDetailsInfo bizInfo) {

  }

  @Override
  public void returnActivityInfo(AppActivityInfo appActivityInfo) {
    // The returned info is not read; this callback alone triggers the success dialog.
    operateSuccessAlert();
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
  public void operateSuccessAlert() {
    builder = new AlertDialog.Builder(mContext);
    builder.setMessage(getString(R.string.add_activity_discount_success));
    builder.setPositiveButton(getString(R.string.ok_str), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The screen closes only after the user acknowledges the success dialog.
        finish();
      }
    });
    builder.show();
  }

  @Override
  public void onDateSet(TimePickerDialog timePickerView, long time) {
    timeText[textInt].setText(TimeDateUtils.longToTimeHour(time));
  }
}

/*
 * Shows one order's details and lets the merchant act on it. initPresenter reads the "ordernum"
 * extra and requests the order. The view-contract callbacks then fill the layout
 * (returnOrderDetail), switch the two operation buttons and the refund-reason text, run the accept
 * countdown, and open confirmation dialogs whose positive buttons send reject requests back
 * through the presenter. Buyer fields cached by returnOrderDetail feed the chat and dial click
 * handlers. A RESULT_OK return from the assessment screen reloads the same order.
 */
package com.galtanor.business.ui.order.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chatuidemo.ui.ChatActivity;
import com.calvonor.common.base.BaseActivity;
import com.calvonor.common.commonutils.CollectionUtils;
import com.calvonor.common.commonutils.DensityUtil;
import com.calvonor.common.commonutils.ImageLoaderUtils;
import com.calvonor.common.commonutils.StringUtil;
import com.calvonor.common.commonutils.TimeDateUtils;
import com.galtanor.business.R;
import com.galtanor.business.databinding.ActivityOrderDetailsBinding;
import com.galtanor.business.model.order.ActivityTempInfo;
import com.galtanor.business.model.order.AppActivityInfo;
import com.galtanor.business.model.order.OrderDetailInfo;
import com.galtanor.business.ui.order.contract.OrderDetailsContract;
import com.galtanor.business.ui.order.model.OrderDetailsModel;
import com.galtanor.business.ui.order.presenter.OrderDetailsPresenter;
import com.galtanor.business.util.ModelUtil;
import com.galtanor.business.util.MoneyFormatUtil;

import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * Description:  订单详细
 */
public class OrderDetailsActivity extends BaseActivity<OrderDetailsPresenter, OrderDetailsModel> implements OrderDetailsContract.View {

    /**
     * Cast from the base class's mViewDataBinding in initView; every widget access in this class
     * goes through it.
     */
    private ActivityOrderDetailsBinding orderDetailsBinding;
    /**
     * Read once from the launching intent and reused to reload the order after an assessment
     * returns.
     */
    private String orderNum;
    /**
     * Cached from the last returnOrderDetail; the dial handler does nothing while it is null or
     * empty.
     */
    private String phoneNum;
    /**
     * Chat opens only when this is non-blank, so taps before details load are ignored.
     */
    private String userid;
    private String nickName;
    private String heading;
    /**
     * Countdown length in milliseconds. It is recomputed on every setOrderWaitTime call and must
     * be set before setCountTime, because CountDownTimer takes its duration when it is
     * constructed.
     */
    private long TOTAL_TIME = 0;
    /**
     * At most one live timer: setCountTime cancels the old one before replacing it, and onDestroy
     * cancels the current one.
     */
    private CountDownTimer countDownTimer;
    /**
     * Tick interval of 1000 ms, so the wait text refreshes once per second.
     */
    private static final long ONECE_TIME = 1000;
    /**
     * Indexed directly by paytype, so only values 0 to 2 are valid; any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] orderPayType = {R.string.order_paytype_wallet, R.string.order_paytype_zhifubao, R.string.order_paytype_weixin};
    /**
     * Indexed directly by an activity's type: eight entries, with 0 and 1 sharing the reduce icon.
     * A type outside 0 to 7 throws.
     */
    private static final int[] orderActivity = {R.mipmap.icon_activity_reduce, R.mipmap.icon_activity_reduce, R.mipmap.icon_activity_discount, R.mipmap.icon_activity_full_presnet,
            R.mipmap.icon_activity_presnet, R.mipmap.icon_activity_seckill, R.mipmap.icon_activity_rush, R.mipmap.icon_activity_reduce_delivery};
    /**
     * Replaced by each dialog method, so it only ever refers to the most recently built dialog.
     */
    private AlertDialog.Builder builder;
    private Observable<Long> mObservable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    public void initPresenter() {
        // Links presenter, view and model before the first request, so the response can reach the
        // view callbacks.
        mPresenter.setVM(this, mModel);
        // A missing extra gives null, which is passed to getOrderDetail unchanged.
        orderNum = getIntent().getStringExtra("ordernum");
        mPresenter.getOrderDetail(orderNum);
    }

    @Override
    public void initView() {
        orderDetailsBinding = (ActivityOrderDetailsBinding) mViewDataBinding;
        orderDetailsBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //联系买家
        orderDetailsBinding.llTalk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ChatActivity.class);
                // The intent is built on every tap but started only with a usable buyer id.
                if (!StringUtil.isBlank(userid)) {
                    intent.putExtra("userid", userid);
                    intent.putExtra("username", nickName);
                    intent.putExtra("userheadimg", heading);
                    startActivity(intent);
                }
            }
        });
        //拨打电话
        orderDetailsBinding.llCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phoneNum != null && !"".equals(phoneNum)) {
                    Uri uri = Uri.parse("tel:" + phoneNum);
                    // ACTION_DIAL opens the dialer with the number filled in; it does not place
                    // the call itself.
                    Intent it = new Intent(Intent.ACTION_DIAL, uri);
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(it);
                }
            }
        });

        //接单、同意拒单操作
        orderDetailsBinding.tvOrderOperate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // What each button means depends on the order state the presenter tracks; the view
                // only forwards the tap.
                mPresenter.orderOperateOne();
            }
        });


        orderDetailsBinding.tvOrderOperate2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.orderOperateTwo();
            }
        });
        mObservable = rx.Observable.timer(1, TimeUnit.SECONDS);

    }

    /**
     * 订单详情数据设置
     *
     * @param orderDetailInfo
     */
    @Override
    public void returnOrderDetail(OrderDetailInfo orderDetailInfo) {
        ImageLoaderUtils.displayRound(this, orderDetailsBinding.civUser, orderDetailInfo.buyerHeadImg);
        orderDetailsBinding.tvUserName.setText(orderDetailInfo.buyername);
        orderDetailsBinding.tvNotice.setText(orderDetailInfo.comment);
        // A null delivery price is shown as a zero amount, so the field never shows "null".
        orderDetailsBinding.tvExpressPrice.setText("￥" + MoneyFormatUtil.doubleFormat(orderDetailInfo.deliveryprice == null ? 0.00 : orderDetailInfo.deliveryprice));
        // The countdown row starts hidden on every load; only setOrderWaitTime makes it visible
        // again.
        setOrderWaitTimeGone();
        // The text is always filled in, but it stays hidden until the presenter calls
        // setTextViewRefundReasonVisible.
        setOrderRefundReason(orderDetailInfo.cancelreason);
        setllOrderContent(orderDetailInfo);
        setllActivityContent(orderDetailInfo);
        orderDetailsBinding.tvOrderRealPrice.setText("￥" + MoneyFormatUtil.doubleFormat(orderDetailInfo.sellprice != null ? orderDetailInfo.sellprice : 0.00));
        // Plain string concatenation, so a null servicetime or helpbuyhour appears as the text
        // "null".
        orderDetailsBinding.tvArriveTime.setText(orderDetailInfo.servicetime + " " + orderDetailInfo.helpbuyhour);
        orderDetailsBinding.tvAddress.setText(orderDetailInfo.contract + "  " + orderDetailInfo.contractphone + "\n" + orderDetailInfo.shipaddress);
        orderDetailsBinding.tvOrderNumber.setText(orderDetailInfo.ordernum);
        orderDetailsBinding.tvOrderCreatetime.setText(orderDetailInfo.createtime);
        orderDetailsBinding.tvOrderPaytype.setText(getString(orderPayType[orderDetailInfo.paytype]));//钱包:0、支付宝:1、微信:2
        // These four caches are what the chat and dial handlers in initView read; they are
        // refreshed on every reload.
        phoneNum = orderDetailInfo.contractphone;
        userid = orderDetailInfo.buyeruserid;
        nickName = orderDetailInfo.buyername;
        heading = orderDetailInfo.buyerHeadImg;
    }

    /**
     * 待接单倒计时控件设置隐藏
     */
    private void setOrderWaitTimeGone(){
        orderDetailsBinding.llOrderWaitTime.setVisibility(View.GONE);
    }

    /**
     * 设置订单拒单或退款原因
     *
     * @param rejectReason
     */
    private void setOrderRefundReason(String rejectReason) {
        // Only null gets the "无" suffix; an empty reason shows the label with nothing after it.
        if (rejectReason == null) {
            orderDetailsBinding.tvRefundReason.setText(getString(R.string.order_title_refund_reason) + "无");
        } else {
            orderDetailsBinding.tvRefundReason.setText(getString(R.string.order_title_refund_reason) + rejectReason);
        }
    }

    /**
     * 显示退款原因
     */
    @Override
    public void setTextViewRefundReasonVisible() {
        orderDetailsBinding.tvRefundReason.setVisibility(View.VISIBLE);
    }

    /**
     * 设置倒计时显示
     *
     * @param waitTime
     */
    @Override
    public void setOrderWaitTime(long waitTime) {
        // The order matters here: set the length, build a fresh timer, then start it. Calling
        // start before setCountTime would start the previous timer, or fail if none exists yet.
        orderDetailsBinding.llOrderWaitTime.setVisibility(View.VISIBLE);
        TOTAL_TIME = TimeDateUtils.getTimerDiff(waitTime);
        setCountTime();
        countDownTimer.start();
    }

    @Override
    public void gotoComment(String orderNum, String statue) {
        Intent commentIntent = new Intent(mContext, OrderAssessActivity.class);
        commentIntent.putExtra("ordernum", orderNum);//标识订单号
        commentIntent.putExtra("orderstatus", statue);//标识此订单的状态
        // Request code 100 is the one onActivityResult checks before reloading.
        startActivityForResult(commentIntent, 100);//跳转到评论界面,完成评论
    }

    @Override
    public void showErrorTip(String content) {
        // The content argument is ignored; a generic network-error tip is always shown.
        showNetErrorTip();
    }

    @Override
    public void showToastMessage(String msg) {
        showShortToast(msg);
    }

    @Override
    public void showLoadingDialog(String msg) {
        startProgressDialog();
    }

    @Override
    public void dismissDialog() {
        stopProgressDialog();
    }

    /**
     * 设置订单状态文本
     *
     * @param status
     */
    @Override
    public void setOrderStatusText(String status) {
        orderDetailsBinding.tvOrderStatus.setText(status);
    }

    /**
     * 显示按钮一
     */
    @Override
    public void setOrderOperateOneVisible() {
        orderDetailsBinding.tvOrderOperate1.setVisibility(View.VISIBLE);
    }

    /**
     * 显示按钮二
     */
    @Override
    public void setOrderOperateTwoVisible() {
        orderDetailsBinding.tvOrderOperate2.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏按钮一
     */
    @Override
    public void setOrderOperateOneGone() {
        orderDetailsBinding.tvOrderOperate1.setVisibility(View.GONE);
    }

    /**
     * 隐藏按钮二
     */
    @Override
    public void setOrderOperateTwoGone() {
        orderDetailsBinding.tvOrderOperate2.setVisibility(View.GONE);
    }

    /**
     * 设置操作按钮文本
     *
     * @param operateOneText
     */
    @Override
    public void setOrderOperateOneText(String operateOneText) {
        orderDetailsBinding.tvOrderOperate1.setText(operateOneText);
    }

    /**
     * 设置操作按钮文本
     *
     * @param orderOperateTwoText
     */
    @Override
    public void setOrderOperateTwoText(String orderOperateTwoText) {
        orderDetailsBinding.tvOrderOperate2.setText(orderOperateTwoText);
    }

    /**
     * 操作成功提示
     *
     * @param title
     */
    @Override
    public void operateSuccessAlert(String title) {
        builder = new AlertDialog.Builder(mContext);
        builder.setTitle(title);
        builder.setPositiveButton(getString(R.string.ok_str), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 订单拒单提示
     *
     * @param title
     * @param msg
     */
    @Override
    public void operateTakeOrderAlert(String title, String msg) {
        builder = new AlertDialog.Builder(mContext);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton(getString(R.string.ok_str), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Rejects with a fixed reason string from resources, not with text the merchant
                // types.
                mPresenter.takeOrderRefuse(getString(R.string.order_accept_rejectreason));//执行拒单操作
            }
        });

        builder.setNegativeButton(getString(R.string.cancel_str), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();//取消拒单操作
            }
        });
        builder.show();
    }

    /**
     * 拒绝订单退款提示
     *
     * @param title
     * @param msg
     */
    @Override
    public void operateOrderRefundAlert(String title, String msg) {
        builder = new AlertDialog.Builder(mContext);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton(getString(R.string.ok_str), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Same pattern as the order-reject dialog, but it sends a fixed refusal reason for
                // a refund request.
                mPresenter.refundorderComfirmRefuse(getString(R.string.order_refund_rejectreason));//执行拒绝退款操作
            }
        });
        builder.setNegativeButton(getString(R.string.cancel_str), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 订单删除提示
     */
    @Override
    public void deleteOrderSuccess() {
        builder = new AlertDialog.Builder(mContext);
        builder.setTitle(getString(R.string.order_delete_success));
        builder.setPositiveButton(getString(R.string.ok_str), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Closes the screen once the deletion has been acknowledged.
                finish();
            }
        });
        builder.show();
    }

    /**
     * 设置订单中的活动内容
     *
     * @param orderDetailInfo
     */
    private void setllActivityContent(OrderDetailInfo orderDetailInfo) {
        // A null list leaves the container and its old rows as they are. A non-null list, even an
        // empty one, clears the container and shows it.
        if (orderDetailInfo.activityInfos != null) {
            orderDetailsBinding.llActivityContent.removeAllViews();
            orderDetailsBinding.llActivityContent.setVisibility(View.VISIBLE);
            for (int i = 0; i < orderDetailInfo.activityInfos.size(); i++) {
                AppActivityInfo activityInfo = orderDetailInfo.activityInfos.get(i);
                // Inflated with no parent, so the row's size comes from the LayoutParams set
                // below.
                View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_activity_item, null);

                ImageView iv_activity = (ImageView) itemView.findViewById(R.id.iv_activity);
                TextView tv_activity = (TextView) itemView.findViewById(R.id.tv_activity);
                TextView tv_reduce_price = (TextView) itemView.findViewById(R.id.tv_reduce_price);

                iv_activity.setBackgroundResource(orderActivity[activityInfo.type]);
                tv_activity.setText(activityInfo.activityname);
                // Shown as a deduction; a null discount appears as "-￥" followed by a zero amount.
                tv_reduce_price.setText("-￥" + MoneyFormatUtil.doubleFormat(activityInfo.discount == null ? 0.00 : activityInfo.discount));
                // Each row is screen-wide and 40 dp tall.
                itemView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.getScreenWidth(null), DensityUtil.dip2px(40)));
                orderDetailsBinding.llActivityContent.addView(itemView);
            }
        }
    }

    /**
     * 设置订单中的商品内容
     *
     * @param orderDetailInfo
     */
    private void setllOrderContent(OrderDetailInfo orderDetailInfo) {
        // An empty list still makes the container visible, but with no rows in it.
        if (orderDetailInfo.activityTempInfos != null) {
            orderDetailsBinding.llOrderContent.setVisibility(View.VISIBLE);
            orderDetailsBinding.llOrderContent.removeAllViews();
            if (!CollectionUtils.isNullOrEmpty(orderDetailInfo.activityTempInfos) && orderDetailInfo.activityTempInfos.size() > 0) {
                for (int i = 0; i < orderDetailInfo.activityTempInfos.size(); i++) {
                    ActivityTempInfo activityTempInfos = orderDetailInfo.activityTempInfos.get(i);
                    View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_order_item, null);
                    TextView tvName = (TextView) itemView.findViewById(R.id.tv_name);
                    ImageView iv_activity = (ImageView) itemView.findViewById(R.id.iv_activity);
                    TextView tvCount = (TextView) itemView.findViewById(R.id.tv_count);
                    // With a null type, the icon keeps whatever the item layout defines; otherwise
                    // it is looked up in ModelUtil's activity icon map by type.
                    if (activityTempInfos.type != null) {
                        iv_activity.setImageResource(ModelUtil.getActivityIcon().get(activityTempInfos.type));
                    }
                    TextView tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
                    tvName.setText(activityTempInfos.warename);
                    // For example, an amount of 3 shows "×3".
                    tvCount.setText("×" + activityTempInfos.amount);
                    // The price column shows the item's discount field, with null shown as zero.
                    tvPrice.setText("￥" + MoneyFormatUtil.doubleFormat(activityTempInfos.discount == null ? 0.00 : activityTempInfos.discount));
                    itemView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.getScreenWidth(null), DensityUtil.dip2px(40)));
                    orderDetailsBinding.llOrderContent.addView(itemView);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the assessment screen reports success for request 100, so the status
        // and buttons reflect the new state.
        if (resultCode == RESULT_OK && requestCode == 100) {

            mPresenter.getOrderDetail(orderNum);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching views after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Builds the timer but does not start it; setOrderWaitTime calls start.
     */
    private void setCountTime() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // For example, if TOTAL_TIME is 90000, ticks arrive about once per second for 90 seconds,
        // each showing the remaining time between "请在" and "内接单".
        countDownTimer = new CountDownTimer(TOTAL_TIME, ONECE_TIME) {
            @Override
            public void onTick(long millisUntilFinished) {
                orderDetailsBinding.tvOrderWaitTime.setText("请在" + TimeDateUtils.formatLongToTimeStr(millisUntilFinished) + "内接单");
            }

            @Override
            public void onFinish() {
                // When time runs out, the text is cleared and the countdown row is hidden.
                orderDetailsBinding.tvOrderWaitTime.setText("");
                orderDetailsBinding.llOrderWaitTime.setVisibility(View.GONE);
            }
        };
    }
}

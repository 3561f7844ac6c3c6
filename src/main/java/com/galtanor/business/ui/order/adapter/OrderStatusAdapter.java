/*
 * Binds each MultiOrdersInfo into an order list row and lets rows be reordered by dragging. The
 * list-wide orderStatus given at construction decides whether a row shows the status icon or the
 * status text and operate bar. switchOrderStatue then fills those texts from each order's own
 * orderstatus and may override the bar's visibility. Each bind rebuilds the order's line-item rows
 * inside ll_order_content and reattaches click listeners that report the holder's current position
 * to OnItemClickListener. onItemMove swaps two entries of the adapter's list and posts a
 * ChannelItemMoveEvent on RxBus.
 */
package com.galtanor.business.ui.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.calvonor.common.baserx.RxBus;
import com.calvonor.common.commonutils.CollectionUtils;
import com.calvonor.common.commonutils.DensityUtil;
import com.galtanor.business.R;
import com.galtanor.business.model.order.ActivityTempInfo;
import com.galtanor.business.model.order.MultiOrdersInfo;
import com.galtanor.business.util.ChannelItemMoveEvent;
import com.galtanor.business.util.MoneyFormatUtil;
import com.galtanor.business.widget.ItemDragHelperCallback;

import java.util.Collections;

public class OrderStatusAdapter extends CommonRecycleViewAdapter<MultiOrdersInfo> implements ItemDragHelperCallback.OnItemMoveListener {

    /**
     * The listener is read only inside handleOnClick during binding, so rows bound while it is
     * null get no click handlers until they are bound again.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;
    private ItemDragHelperCallback mItemDragHelperCallback;
    private int orderType;
    /**
     * Fixed for the adapter's life: 1 selects the status text and operate bar, 2 the complete
     * icon, and any other value the cancel icon.
     */
    private int orderStatus;

    public void setItemDragHelperCallback(ItemDragHelperCallback itemDragHelperCallback) {
        mItemDragHelperCallback = itemDragHelperCallback;
    }

    public OrderStatusAdapter(Context mContext, int layoutId, int orderStatus) {
        super(mContext, layoutId);
        this.orderStatus = orderStatus;
    }

    @Override
    public void convert(final ViewHolderHelper helper, MultiOrdersInfo multiOrdersInfo) {
        // The icon's background is assigned even when the icon is hidden; for example, orderStatus
        // 1 hides the icon but still gets the cancel image.
        helper.setVisible(R.id.iv_order_status, orderStatus != 1);
        helper.setBackgroundRes(R.id.iv_order_status, (orderStatus == 2 ? R.mipmap.icon_order_complete : R.mipmap.icon_order_cance));
        // 状态为1时显示状态文字和操作按钮
        helper.setVisible(R.id.tv_order_status, orderStatus == 1);
        helper.setVisible(R.id.ll_order_operate, orderStatus == 1);
        // This call runs after the visibility calls above, so for orderstatus 0, 2, 3, 4 and 205
        // its own setVisibility on ll_order_operate overrides the orderStatus check. For any other
        // orderstatus the bar keeps the orderStatus-based visibility, and both texts keep what an
        // earlier bind of this recycled holder set.
        switchOrderStatue(multiOrdersInfo, helper.<TextView>getView(R.id.tv_order_status), helper.<TextView>getView(R.id.tv_order_operate), helper.<LinearLayout>getView(R.id.ll_order_operate));

        helper.setText(R.id.tv_order_time, multiOrdersInfo.createtime);
        // A null express or totalprice is shown as a formatted 0 instead of being unboxed.
        helper.setText(R.id.tv_express_price, "￥" + MoneyFormatUtil.doubleFormat(multiOrdersInfo.express == null ? 0 : multiOrdersInfo.express.doubleValue()));
        helper.setText(R.id.tv_order_price, "￥" + MoneyFormatUtil.doubleFormat(multiOrdersInfo.totalprice == null ? 0 : multiOrdersInfo.totalprice.doubleValue()));
        helper.setText(R.id.tv_arrive_time, multiOrdersInfo.delivertime);
        helper.setText(R.id.tv_address, multiOrdersInfo.contactname + "  " + multiOrdersInfo.contactphone + "\n" + multiOrdersInfo.shipaddress);
        LinearLayout linearLayout = helper.getView(R.id.ll_order_content);
        // Holders are recycled, so without clearing, the previous order's item rows would stay and
        // the new ones would be appended after them.
        linearLayout.removeAllViews();
        if (!CollectionUtils.isNullOrEmpty(multiOrdersInfo.activityTempInfos) && multiOrdersInfo.activityTempInfos.size() > 0) {
            for (int i = 0; i < multiOrdersInfo.activityTempInfos.size(); i++) {
                // The row is inflated without a parent, so the XML root's layout params are not
                // applied; explicit params are set below before it is added.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_item, null);
                TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                TextView tvCount = (TextView) view.findViewById(R.id.tv_count);
                TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
                TextView activityname = (TextView) view.findViewById(R.id.tv_activityname);
                ActivityTempInfo activityTempInfo = multiOrdersInfo.activityTempInfos.get(i);
                tvName.setText(activityTempInfo.warename);
                if (activityTempInfo.type != null) {
                }
                tvCount.setText("×" + activityTempInfo.amount);
                tvPrice.setText("￥" + MoneyFormatUtil.doubleFormat(activityTempInfo.discount.doubleValue()));
                // Each item row spans the screen width and is 40dp tall, converted to pixels by
                // DensityUtil.
                view.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.getScreenWidth(null), DensityUtil.dip2px(40)));
                linearLayout.addView(view);
            }
        }
        // Called on every bind so the listeners capture this holder rather than one from an
        // earlier bind.
        handleOnClick(helper);
    }

    private void handleOnClick(final ViewHolderHelper helper) {
        if (mOnItemClickListener != null) {
            helper.itemView.findViewById(R.id.tv_order_operate).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at click time, so after a drag move the listener
                    // gets the row's current position rather than the position it was bound at.
                    mOnItemClickListener.onItemOperateClick(v, helper.getLayoutPosition());
                }
            });
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, helper.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        Collections.swap(getAll(), fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        RxBus.getInstance().post("item_swap", new ChannelItemMoveEvent(fromPosition, toPosition));
        return true;
    }

    /**
     * onItemClick fires for a tap anywhere on the row, and onItemOperateClick for
     * tv_order_operate; both receive the holder's layout position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemOperateClick(View view, int position);
    }

    /**
     * 根据订单状态设置状态文字和操作按钮
     * 订单状态：0待支付 2待发货 3快递中 4待评价 205商家拒绝退款
     */
    private void switchOrderStatue(MultiOrdersInfo multiOrdersInfo, TextView tvOrderStatus, TextView tvOrderOperate, LinearLayout llstatue) {
        // Example: orderstatus 3 with whethercheck 1 first sets the expressing text and shows the
        // bar, then replaces the text with the wait-for-user-confirm string and hides the bar.
        switch (multiOrdersInfo.orderstatus) {
            case 0:
                tvOrderStatus.setText(mContext.getString(R.string.order_wait_pay));
                tvOrderOperate.setText(mContext.getString(R.string.order_start_pay));
                llstatue.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvOrderStatus.setText(mContext.getString(R.string.order_details_status_waitexpress));
                tvOrderOperate.setText(mContext.getString(R.string.order_start_deliver));
                llstatue.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvOrderStatus.setText(mContext.getString(R.string.order_details_status_expressing));
                tvOrderOperate.setText(mContext.getString(R.string.order_end_deliver_comment));
                llstatue.setVisibility(View.VISIBLE);
                if (multiOrdersInfo.whethercheck == 1) {
                    tvOrderStatus.setText(mContext.getString(R.string.order_wait_user_confirm_delivery));
                    llstatue.setVisibility(View.GONE);
                }
                break;
            case 4:
                tvOrderStatus.setText(mContext.getString(R.string.order_details_status_waitcomment));
                llstatue.setVisibility(View.VISIBLE);
                // If bsellerassessed is 1, the bar is hidden and tv_order_operate's text is left
                // unchanged; otherwise the bar shows with the comment label.
                if (multiOrdersInfo.bsellerassessed == 1) {
                    tvOrderStatus.setText(mContext.getString(R.string.order_wait_user_comment));
                    llstatue.setVisibility(View.GONE);
                } else {
                    tvOrderOperate.setText(mContext.getString(R.string.order_comment));
                }
                break;
            // Only the status text and the bar's visibility are set here: the bar is hidden and
            // tv_order_operate's text is not updated.
            case 205:
                tvOrderStatus.setText(mContext.getString(R.string.order_refund_reject_already));
                llstatue.setVisibility(View.GONE);
                break;
        }
    }
}

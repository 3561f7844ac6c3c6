/*
 * Binds order summaries into list rows: a badge for some final statuses, an action row chosen by
 * switchOrderStatue, delivery fee and total, delivery time, contact and address, and one inflated
 * line per ordered item. Row taps go to an optional OnItemClickListener with the row position. As
 * an ItemDragHelperCallback.OnItemMoveListener, it also reorders its own data when a row is
 * dragged, tells the RecyclerView, and posts the move on RxBus under the "item_swap" tag.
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
import com.calvonor.common.commonutils.DensityUtil;
import com.galtanor.business.R;
import com.galtanor.business.model.order.ActivityTempInfo;
import com.galtanor.business.model.order.MultiOrdersInfo;
import com.galtanor.business.util.ChannelItemMoveEvent;
import com.galtanor.business.util.MoneyFormatUtil;
import com.galtanor.business.widget.ItemDragHelperCallback;

import java.util.Collections;

public class OrderCommonAdapter extends CommonRecycleViewAdapter<MultiOrdersInfo> implements ItemDragHelperCallback.OnItemMoveListener{
    private OnItemClickListener mOnItemClickListener;
    private ItemDragHelperCallback mItemDragHelperCallback;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setItemDragHelperCallback(ItemDragHelperCallback itemDragHelperCallback) {
        mItemDragHelperCallback = itemDragHelperCallback;
    }

    public OrderCommonAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }
    //设置数据
    @Override
    public void convert(ViewHolderHelper helper, MultiOrdersInfo multiOrdersInfo){
        // The badge is visible only for statuses 101, 102 and 5. The background call after
        // switchOrderStatue then picks the completed image for 5 and the cancelled image for
        // everything else, so 101 and 102 show the cancelled badge.
        helper.setVisible(R.id.iv_order_status,multiOrdersInfo.orderstatus==101||multiOrdersInfo.orderstatus==102 ||multiOrdersInfo.orderstatus==5);
        switchOrderStatue(multiOrdersInfo,(TextView) helper.getView(R.id.tv_order_operate),(LinearLayout) helper.getView(R.id.ll_order_operate));
        helper.setBackgroundRes(R.id.iv_order_status,multiOrdersInfo.orderstatus==5 ? R.mipmap.icon_order_complete :R.mipmap.icon_order_cance);
        helper.setText(R.id.tv_order_time,multiOrdersInfo.createtime);
        // The null checks turn a missing amount into 0 before formatting instead of failing on
        // unboxing, so a null express fee is shown as ￥ followed by the formatted 0.
        helper.setText(R.id.tv_express_price,"￥"+MoneyFormatUtil.doubleFormat(multiOrdersInfo.express==null? 0:multiOrdersInfo.express));
        helper.setText(R.id.tv_order_price,"￥"+MoneyFormatUtil.doubleFormat(multiOrdersInfo.totalprice==null?0:multiOrdersInfo.totalprice));
        helper.setText(R.id.tv_arrive_time,multiOrdersInfo.delivertime);
        // Two spaces separate the contact name from the phone number, and the shipping address
        // goes on a second line.
        helper.setText(R.id.tv_address,multiOrdersInfo.contactname+"  "+multiOrdersInfo.contactphone+"\n"+multiOrdersInfo.shipaddress);
        LinearLayout linearLayout= (LinearLayout) helper.getView(R.id.ll_order_content);
        // Cleared first because the row may be recycled from another order. The loop then adds one
        // 40dp-high item_order_item view per ActivityTempInfo, or none when the list is null.
        linearLayout.removeAllViews();
        for (int i=0;multiOrdersInfo.activityTempInfos!=null && i<multiOrdersInfo.activityTempInfos.size();i++){
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_order_item, null);
            TextView tvName = (TextView) itemView.findViewById(R.id.tv_name);
            TextView tvCount = (TextView) itemView.findViewById(R.id.tv_count);
            TextView tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            ActivityTempInfo activityTempInfos= multiOrdersInfo.activityTempInfos.get(i);
            tvName.setText(activityTempInfos.warename);
            // The count is shown as × followed by the amount, for example ×3, and the item's price
            // field is formatted after ￥.
            tvCount.setText("×" + activityTempInfos.amount);
            tvPrice.setText("￥" + MoneyFormatUtil.doubleFormat(activityTempInfos.price));
            itemView.setLayoutParams(new LinearLayout.LayoutParams(
                    DensityUtil.getScreenWidth(null), DensityUtil.dip2px(40)));
            linearLayout.addView(itemView);
        }

        handleOnClick(helper);
    }

    /**
     * Runs on every bind, but only when a listener is set; the position is read at the moment of
     * the tap.
     */
    private void handleOnClick(final ViewHolderHelper helper) {
        if(mOnItemClickListener != null){
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, helper.getLayoutPosition());
                }
            });
        }
    }

    /**
     * 根据订单状态设置操作按钮的展示
     */
    private void switchOrderStatue(MultiOrdersInfo multiOrdersInfo,TextView tvOrderOperate,LinearLayout llstatue){
        // Status 0 and 2 only set the button text. Status 3 with whethercheck 1, and status 4 with
        // bsellerassessed 1, hide the whole operate row. Status 4 otherwise shows the comment
        // label. Any other status hides the row too.
        llstatue.setVisibility(View.VISIBLE);
        // Because the row is made visible on every bind before this switch, a row that was hidden
        // for an earlier order reappears when rebound. The cases that hide the row do not update
        // the button text.
        switch (multiOrdersInfo.orderstatus){
            case 0:
                tvOrderOperate.setText(mContext.getString(R.string.order_start_pay));
                break;
            case 2:
                tvOrderOperate.setText(mContext.getString(R.string.order_start_deliver));
                break;
            case 3:
                tvOrderOperate.setText(mContext.getString(R.string.order_end_deliver_comment));
                if(multiOrdersInfo.whethercheck==1){
                    llstatue.setVisibility(View.GONE);
                }
                break;
            case 4:
                if(multiOrdersInfo.bsellerassessed==1){
                    llstatue.setVisibility(View.GONE);
                }else{
                    tvOrderOperate.setText(mContext.getString(R.string.order_comment));
                }
                break;
            default:
                llstatue.setVisibility(View.GONE);
                break;
        }


    }
    /**
     * Called with two adapter positions during a drag. Collections.swap exchanges those two
     * entries of the backing list (for example, [a, b, c] moved from 0 to 1 becomes [b, a, c]),
     * notifyItemMoved shows the same change on screen, and a ChannelItemMoveEvent with both
     * positions is then posted. Returning true reports the move as accepted.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        Collections.swap(getAll(), fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);

        RxBus.getInstance().post("item_swap", new ChannelItemMoveEvent(fromPosition, toPosition));
        return true;
    }


    /**
     * The single callback for a tap anywhere on an order row, given the row's layout position at
     * the time of the tap.
     */
    public interface OnItemClickListener{
        void onItemClick(View v, int position);
    }
}

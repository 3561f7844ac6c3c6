/*
 * Binds order rows in two modes chosen by orderType: when it is 2, rows show refund requests with
 * a reason line and refund reject/agree actions; otherwise they show orders with accept
 * reject/agree actions and a type icon. In refund mode, the order status can override the action
 * buttons and the heading. Each bind also fills prices, time, contact, address and one line per
 * ordered item, then wires the two action texts and the whole row to an optional
 * OnItemClickListener. Drag moves swap the backing data, notify the RecyclerView and are posted on
 * RxBus.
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

public class OrderHomeAdapter extends CommonRecycleViewAdapter<MultiOrdersInfo> implements ItemDragHelperCallback.OnItemMoveListener {
    private OnItemClickListener mOnItemClickListener;
    private ItemDragHelperCallback mItemDragHelperCallback;
    private int[] refundString = {R.string.order_apply_refund,R.string.order_refund_ed,R.string.order_details_status_refuse};
    /**
     * The display mode, read on every convert: 2 means refund rows and any other value means the
     * normal order rows. Set it before binding, because only rows bound afterwards pick up a
     * change.
     */
    private int orderType;

    public OrderHomeAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setItemDragHelperCallback(ItemDragHelperCallback itemDragHelperCallback) {
        mItemDragHelperCallback = itemDragHelperCallback;
    }

    public void setOrderType(int type){
        orderType=type;
    }


    //设置数据
    @Override
    public void convert(ViewHolderHelper helper, MultiOrdersInfo multiOrdersInfo){
        helper.setVisible(R.id.tv_refund_reason,orderType==2);
        helper.setVisible(R.id.iv_order_type,orderType!=2);
        // The heading and both action labels are set from the mode first, so the status checks
        // below can then override the heading for statuses 205 and 102.
        helper.setText(R.id.tv_order_type,orderType==2?mContext.getString(R.string.order_apply_refund): mContext.getString(R.string.order_wait));
        helper.setText(R.id.tv_order_operate1,orderType==2?mContext.getString(R.string.order_refund_reject):mContext.getString(R.string.order_accept_reject));
        helper.setText(R.id.tv_order_operate2,orderType==2?mContext.getString(R.string.order_refund_agree):mContext.getString(R.string.order_accept_agree));
        // In refund mode, status 201 shows both actions. Status 205 hides them and shows the
        // order_details_status_refuse text, and status 102 hides them and shows the
        // order_refund_ed text.
        if(orderType==2){
            if(multiOrdersInfo.orderstatus==201){
                helper.setVisible(R.id.tv_order_operate1,true);
                helper.setVisible(R.id.tv_order_operate2,true);
            } else if (multiOrdersInfo.orderstatus==205){
                helper.setVisible(R.id.tv_order_operate1,false);
                helper.setVisible(R.id.tv_order_operate2,false);
                helper.setText(R.id.tv_order_type,mContext.getString(R.string.order_details_status_refuse));

            } else if (multiOrdersInfo.orderstatus==102){
                helper.setVisible(R.id.tv_order_operate1,false);
                helper.setVisible(R.id.tv_order_operate2,false);
                helper.setText(R.id.tv_order_type,mContext.getString(R.string.order_refund_ed));
            }

        }
        helper.setText(R.id.tv_order_time,multiOrdersInfo.createtime);
        // The reason text is filled in every mode but is visible only when orderType is 2; it is
        // the order_title_refund_reason string followed directly by cancelreason.
        helper.setText(R.id.tv_refund_reason,mContext.getString(R.string.order_title_refund_reason)+multiOrdersInfo.cancelreason);
        helper.setText(R.id.tv_express_price,"￥"+MoneyFormatUtil.doubleFormat(multiOrdersInfo.express==null?0:multiOrdersInfo.express));
        helper.setText(R.id.tv_order_price,"￥"+MoneyFormatUtil.doubleFormat(multiOrdersInfo.totalprice==null?0:multiOrdersInfo.totalprice));
        helper.setText(R.id.tv_arrive_time,multiOrdersInfo.delivertime);
        helper.setText(R.id.tv_address,multiOrdersInfo.contactname+"  "+multiOrdersInfo.contactphone+"\n"+multiOrdersInfo.shipaddress);
        LinearLayout linearLayout= (LinearLayout) helper.getView(R.id.ll_order_content);
        // Cleared before rebuilding because a recycled row would otherwise keep the item lines of
        // the previous order.
        linearLayout.removeAllViews();
        for(int i=0;multiOrdersInfo.activityTempInfos!=null &&i<multiOrdersInfo.activityTempInfos.size();i++){
            ActivityTempInfo activityTempInfos= multiOrdersInfo.activityTempInfos.get(i);
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_order_item, null);
            TextView tvName = (TextView) itemView.findViewById(R.id.tv_name);
            TextView tvCount = (TextView) itemView.findViewById(R.id.tv_count);
            TextView tvPrice = (TextView) itemView.findViewById(R.id.tv_price);

            tvName.setText(activityTempInfos.warename);
            if(activityTempInfos.type!=null){

            }
            tvCount.setText("×" + activityTempInfos.amount);
            // Each item line shows its discount field after ￥, with the amount after ×, for
            // example ×2.
            tvPrice.setText("￥" + MoneyFormatUtil.doubleFormat(activityTempInfos.discount));
            itemView.setLayoutParams(new LinearLayout.LayoutParams(
                    DensityUtil.getScreenWidth(null), DensityUtil.dip2px(40)));
            linearLayout.addView(itemView);
        }

        handleOnClick(helper);
    }

    /**
     * Runs on every bind: tv_order_operate1 reports onItemOneClick and tv_order_operate2 reports
     * onItemTwoClick, matching the reject and agree texts set in convert, and the whole row
     * reports onItemClick. Positions come from getLayoutPosition at tap time.
     */
    private void handleOnClick(final ViewHolderHelper helper) {
        if(mOnItemClickListener != null){
            helper.itemView.findViewById(R.id.tv_order_operate1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemOneClick(v, helper.getLayoutPosition());
                }
            });
            helper.itemView.findViewById(R.id.tv_order_operate2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemTwoClick(v, helper.getLayoutPosition());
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

    /**
     * Swaps the two entries in the adapter's list, tells the RecyclerView about the move so the
     * screen matches the data, and posts a ChannelItemMoveEvent with both positions under
     * "item_swap"; returning true accepts the move.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        Collections.swap(getAll(), fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);

        RxBus.getInstance().post("item_swap", new ChannelItemMoveEvent(fromPosition, toPosition));
        return true;
    }


    /**
     * One callback per tap target; the position lets the caller find the order in the adapter
     * data.
     */
    public interface OnItemClickListener{
        void onItemClick(View v, int position);
        void onItemOneClick(View v, int position);
        void onItemTwoClick(View v, int position);
    }
}

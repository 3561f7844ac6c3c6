/*
 * Binds ReceiptInfo rows for the account list. The sign of money picks an index into two matching
 * string-resource arrays, which gives the row name and status. The date comes from createtime.
 * Clicks pass the row's layout position to a listener set by the caller.
 */
package com.galtanor.business.ui.mine.adapter;

import android.content.Context;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.calvonor.common.commonutils.TimeDateUtils;
import com.galtanor.business.R;
import com.galtanor.business.model.mine.ReceiptInfo;

import java.math.BigDecimal;

/**
 * 我的账户适配器
 */
public class MineAccountAdapter extends CommonRecycleViewAdapter<ReceiptInfo> {

    private OnItemClickListener mOnItemClickListener;
    /**
     * Both arrays are indexed by receiptType: 0 for a negative amount, 1 for zero or more. The two
     * must keep the same order.
     */
    private int[] receiptTypeString={R.string.mine_account_refund, R.string.mine_account_income};
    private int[] receiptStatusString={R.string.mine_account_refund_suc,R.string.mine_account_income_suc};
    /**
     * Shared by all rows and rewritten in each convert before it is read.
     */
    private int receiptType=0;
    public MineAccountAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void convert(ViewHolderHelper helper, ReceiptInfo receiptInfo) {
        try{
            helper.setText(R.id.tv_date,TimeDateUtils.longToTimeMonthDay(receiptInfo.createtime));
            // Zero counts as income. 12.30 shows "+12.30", 0 shows "+0" and -5.00 shows "-5.00",
            // since a negative value already prints its own sign.
            if(receiptInfo.money.compareTo(BigDecimal.ZERO)>=0){
                receiptType=1;
            }else{
                receiptType=0;
            }
            helper.setText(R.id.tv_name,mContext.getString(receiptTypeString[receiptType]));
            helper.setText(R.id.tv_money,receiptType==1?"+"+receiptInfo.money:""+receiptInfo.money);
            helper.setText(R.id.tv_status,mContext.getString(receiptStatusString[receiptType]));
        }catch (Exception e){
            e.printStackTrace();
        }
        handleOnClick(helper);
    }

    private void handleOnClick(final ViewHolderHelper helper) {
        // Rows bound before a listener is set get no click handler until they are bound again.
        if(mOnItemClickListener!=null){
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it follows any moves in the list
                    // after binding.
                    mOnItemClickListener.onItemViewClick(v,helper.getLayoutPosition());
                }
            });
        }
    }

    public interface OnItemClickListener{
        void onItemViewClick(View v,int position);
    }
}

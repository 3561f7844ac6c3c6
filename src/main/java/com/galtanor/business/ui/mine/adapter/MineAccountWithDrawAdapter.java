/*
 * Binds WithdrawInfo rows for the withdrawal list. Each row shows a fixed withdrawal label, the
 * amount with a minus sign, and a status string chosen by statue from a five-entry array. The more
 * icon is hidden. When a listener is set, clicks report the row's layout position as in the
 * receipt adapter.
 */
package com.galtanor.business.ui.mine.adapter;

import android.content.Context;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.calvonor.common.commonutils.TimeDateUtils;
import com.galtanor.business.R;
import com.galtanor.business.model.mine.WithdrawInfo;

/**
 * 我的账户-提现
 */
public class MineAccountWithDrawAdapter extends CommonRecycleViewAdapter<WithdrawInfo> {

    private OnItemClickListener mOnItemClickListener;
    //0:申请中 ；1:转账中 ；2:转账成功 ；3:转账拒绝 ；4:转账失败
    private int[] withDrawStatus={R.string.mine_account_withdraw_apply, R.string.mine_account_withdrawing,R.string.mine_account_withdrawed,R.string.mine_account_withdraw_refuse,R.string.mine_account_withdraw_failure};
    private int receiptType=0;
    public MineAccountWithDrawAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void convert(ViewHolderHelper helper, WithdrawInfo withdrawInfo) {
        try{
            helper.setText(R.id.tv_date,TimeDateUtils.longToTimeMonthDay(withdrawInfo.createTime));
            helper.setText(R.id.tv_name,mContext.getString(R.string.mine_account_withdraw));
            // Always prefixed with "-", so 50 shows as "-50". A value that is already negative
            // would show a double minus.
            helper.setText(R.id.tv_money,"-"+withdrawInfo.money);
            // A statue outside 0 to 4 throws an index exception that the catch absorbs. The status
            // then keeps its old text, and the line hiding iv_more below is skipped for that row.
            helper.setText(R.id.tv_status,mContext.getString(withDrawStatus[withdrawInfo.statue]));
            helper.setVisible(R.id.iv_more,false);
        }catch (Exception e){
            e.printStackTrace();
        }
        handleOnClick(helper);
    }

    private void handleOnClick(final ViewHolderHelper helper) {
        // The handler is set only if a listener exists when the row binds. Rows bound earlier need
        // to be bound again to get one.
        if(mOnItemClickListener!=null){
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when clicked rather than captured at bind time.
                    mOnItemClickListener.onItemViewClick(v,helper.getLayoutPosition());
                }
            });
        }
    }

    public interface OnItemClickListener{
        void onItemViewClick(View v, int position);
    }
}

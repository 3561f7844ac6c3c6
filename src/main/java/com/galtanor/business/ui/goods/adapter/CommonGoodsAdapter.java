/*
 * Binds each WaresInfo row of a recycler list to its views: photo URL, name, description, a
 * prefixed unit label and a currency-prefixed price. On every bind it wires the row click to an
 * optional OnItemClickListener, which receives the clicked view and its current layout position.
 */
package com.galtanor.business.ui.goods.adapter;

import android.content.Context;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.galtanor.business.R;
import com.galtanor.business.model.goods.WaresInfo;

public class CommonGoodsAdapter extends CommonRecycleViewAdapter<WaresInfo> {
    public CommonGoodsAdapter(Context mContext, int mLayoutId) {
        super(mContext, mLayoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, WaresInfo waresDetail) {
        helper.setImageUrl(R.id.iv_good_url, waresDetail.photo1);
        helper.setText(R.id.tv_good_name, waresDetail.name);
        helper.setText(R.id.tv_good_des, waresDetail.description);
        helper.setText(R.id.tv_unit,"单位: " + waresDetail.unit);
        // A null price shows "￥ 0". Otherwise the double is concatenated, so a price of 12 shows
        // "￥ 12.0" and 12.5 shows "￥ 12.5".
        helper.setText(R.id.tv_good_price, "￥ " + (waresDetail.price == null ? "0" : waresDetail.price.doubleValue()));
        //单击事件
        handleOnClick(helper);
    }

    private void handleOnClick(final ViewHolderHelper helper) {
        // The listener is attached only when the row is bound. Call setOnItemClickListener before
        // rows bind, or rows already on screen get no click handler until they are rebound. The
        // position is read at click time, so it reflects any moves since binding.
        if (mOnItemClickListener != null) {
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, helper.getLayoutPosition());
                }
            });
        }
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * item点击事件回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}

/*
 * Binds each WaresInfo to a row of a goods picker, showing a checked or unchecked icon from
 * goodSelect along with photo, name, price, unit and stock, and reports taps through an optional
 * listener.
 */
package com.galtanor.business.ui.activitys.adapter;

import android.content.Context;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.galtanor.business.R;
import com.galtanor.business.model.goods.WaresInfo;

/**
 * <p>Description: [商品选择列表]</p>
 */
public class ActivityGoodsSelectAdapter extends CommonRecycleViewAdapter<WaresInfo> {

	private OnItemClickListener mOnItemClickListener;

	// 初始化接口变量
	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		mOnItemClickListener = onItemClickListener;
	}

	// RecyclerView的item监听接口
	public interface OnItemClickListener {
		public void onItemClick(View view, int position);
	}

	public ActivityGoodsSelectAdapter(Context mContext, int layoutId) {
		super(mContext, layoutId);
	}

	@Override public void convert(final ViewHolderHelper helper, WaresInfo waresInfos) {
		//商品选择动态图标
		helper.setBackgroundRes(R.id.iv_check, waresInfos.goodSelect ? R.mipmap.icon_selected : R.mipmap.icon_uncheck);
		helper.setImageUrl(R.id.iv_good_url, waresInfos.photo1);
		helper.setText(R.id.tv_name, waresInfos.name);
		// A null price shows as ￥0; otherwise doubleValue is printed, so a price of 12 shows as
		// ￥12.0.
		helper.setText(R.id.tv_price, "￥" + (waresInfos.price == null ? "0" : waresInfos.price.doubleValue()));
		helper.setText(R.id.tv_unit, "/" + waresInfos.unit);
		helper.setText(R.id.tv_good_stock, "库存: " + waresInfos.inventory);
		handleOnClick(helper);
	}

	/**
	 * Since goodSelect is never changed here, the icon updates only after the caller changes it
	 * and the row is bound again. Rows bound before a listener is set get no click handler.
	 */
	private void handleOnClick(final ViewHolderHelper helper) {
		if (mOnItemClickListener != null) {
			helper.itemView.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					mOnItemClickListener.onItemClick(v, helper.getLayoutPosition());
				}
			});
		}
	}
}

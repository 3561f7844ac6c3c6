/*
 * Binds each WaresInfo to an editable row where the activity price and purchase limit are set.
 * convert fills the fixed labels and the two EditTexts from the item, then handleOnClick attaches
 * text watchers. These watchers pass each edit, with the row's position, to the listener. The
 * listener callbacks are the only way edits leave the adapter, since nothing here writes them back
 * into WaresInfo.
 */
package com.galtanor.business.ui.activitys.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.calvonor.common.commonutils.StringUtil;
import com.galtanor.business.R;
import com.galtanor.business.model.goods.WaresInfo;

/**
 * <p>Description: [商品活动价格与限购数量设置列表]</p>
 */
public class GoodsSetMoneyCountAdapter extends CommonRecycleViewAdapter<WaresInfo> {

	private OnItemClickListener mOnItemClickListener;

	// 初始化接口变量
	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		mOnItemClickListener = onItemClickListener;
	}

	// RecyclerView的item监听接口
	public interface OnItemClickListener {
		public void onItemClick(View view, int position);

		void onItemEditPriceClick(String price, int position);

		void onItemEditLimitClick(String limit, int position);
	}

	public GoodsSetMoneyCountAdapter(Context mContext, int layoutId) {
		super(mContext, layoutId);
	}

	@Override public void convert(final ViewHolderHelper helper, WaresInfo waresInfos) {
		helper.setImageUrl(R.id.iv_good_url, waresInfos.photo1);
		helper.setText(R.id.tv_name, waresInfos.name);
		helper.setText(R.id.tv_unit, "/" + waresInfos.unit);
		// For example, a price of 12 shows as 原价￥12.0, and a null price as 原价￥0.
		helper.setText(R.id.tv_origin_price, "原价￥" + (waresInfos.price == null ? "0" : waresInfos.price.doubleValue()));
		helper.setText(R.id.tv_stock, "库存: " + waresInfos.inventory);
		// The price field shows activityprice, and is cleared when that is empty.
		if (!TextUtils.isEmpty(waresInfos.activityprice)) {
			helper.setEditText(R.id.et_price, waresInfos.activityprice);
		} else {
			helper.setEditText(R.id.et_price, "");
		}
		// The limit field shows activitylimitation above zero, and is cleared otherwise.
		if (waresInfos.activitylimitation > 0) {
			helper.setEditText(R.id.et_limit_count, String.valueOf(waresInfos.activitylimitation));
		} else {
			helper.setEditText(R.id.et_limit_count, "");
		}
		// The fields are filled before handleOnClick swaps watchers, so a watcher left on a reused
		// view from an earlier bind receives this text.
		handleOnClick(helper);
	}

	private void handleOnClick(final ViewHolderHelper helper) {
		if (mOnItemClickListener != null) {
			final EditText etPrice = (EditText) helper.itemView.findViewById(R.id.et_price);
			final EditText etLimitCount = (EditText) helper.itemView.findViewById(R.id.et_limit_count);
			// A recycled view keeps its watchers, so the one stored in the tag by the last bind is
			// removed first. Without this, each rebind would stack another watcher and one edit
			// would be reported several times.
			if (etPrice.getTag() instanceof TextWatcher) {
				etPrice.removeTextChangedListener((TextWatcher) etPrice.getTag());
			}
			if (etLimitCount.getTag() instanceof TextWatcher) {
				etLimitCount.removeTextChangedListener((TextWatcher) etLimitCount.getTag());
			}
			TextWatcher priceWatcher = new TextWatcher() {
				@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				// Null or blank text is not reported, so clearing the field leaves the listener
				// holding the last value it received.
				@Override public void afterTextChanged(Editable s) {
					if (s != null && !StringUtil.isBlank(s.toString())) {
						mOnItemClickListener.onItemEditPriceClick(s.toString(), helper.getLayoutPosition());
					}
				}
			};
			etPrice.addTextChangedListener(priceWatcher);
			etPrice.setTag(priceWatcher);
			TextWatcher limitWatcher = new TextWatcher() {
				@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override public void afterTextChanged(Editable s) {
					// Only the empty string is skipped. Typing 12 reports 1 then 12, while
					// deleting both digits reports 1 and then nothing for the empty field.
					if (s != null && s.toString() != null && !"".equals(s.toString())) {
						mOnItemClickListener.onItemEditLimitClick(s.toString(), helper.getLayoutPosition());
					}
				}
			};
			etLimitCount.addTextChangedListener(limitWatcher);
			etLimitCount.setTag(limitWatcher);
		}
	}


}

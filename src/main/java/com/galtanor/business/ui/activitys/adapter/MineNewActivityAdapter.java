/*
 * Binds each NewActivityTypeEntity to a tile showing its title, with imageId as the icon
 * background, and reports taps with the row's position to an optional listener whose interface
 * MineActivityListAdapter also uses.
 */
package com.galtanor.business.ui.activitys.adapter;

import android.content.Context;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.galtanor.business.R;
import com.galtanor.business.model.NewActivityTypeEntity;

/**
 * <p>Description: [活动类型列表]</p>
 */

public class MineNewActivityAdapter extends CommonRecycleViewAdapter<NewActivityTypeEntity> {
	private OnItemClickListener mOnItemClickListener;

	// 初始化接口变量
	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		mOnItemClickListener = onItemClickListener;
	}

	// RecyclerView的item监听接口
	public interface OnItemClickListener {
		public void onItemClick(View view, int position);
	}

	public MineNewActivityAdapter(Context mContext, int layoutId) {
		super(mContext, layoutId);
	}

	@Override public void convert(final ViewHolderHelper helper, NewActivityTypeEntity typeEntity) {
		helper.setText(R.id.tv_activity_type, typeEntity.title);
		helper.setBackgroundRes(R.id.iv_activity_type, typeEntity.imageId);
		handleOnClick(helper);
	}

	/**
	 * The listener is read when a row is bound, so rows bound before setOnItemClickListener have
	 * no click handler until they are bound again. Each bind replaces the row's previous handler.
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

/*
 * Binds each AppActivityInfo to a card in the activity list. The card shows a background and top
 * image chosen by type through ModelUtil, the activity name, and a time line built from the end
 * and creation timestamps. Taps go to a listener typed with MineNewActivityAdapter's interface
 * rather than the one declared here.
 */
package com.galtanor.business.ui.activitys.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.calvonor.common.commonutils.TimeDateUtils;
import com.galtanor.business.R;
import com.galtanor.business.model.order.AppActivityInfo;
import com.galtanor.business.util.ModelUtil;

import java.util.List;

/**
 * <p>Description: [选择活动列表]</p>
 */

public class MineActivityListAdapter extends CommonRecycleViewAdapter<AppActivityInfo> {

	private MineNewActivityAdapter.OnItemClickListener mOnItemClickListener;

	// 初始化接口变量
	public void setOnItemClickListener(MineNewActivityAdapter.OnItemClickListener onItemClickListener) {
		mOnItemClickListener = onItemClickListener;
	}

	// RecyclerView的item监听接口
	public interface OnItemClickListener {
		public void onItemClick(View view, int position);
	}

	public MineActivityListAdapter(Context context, int layoutId, List<AppActivityInfo> mDatass) {
		super(context, layoutId, mDatass);
	}


	public MineActivityListAdapter(Context mContext, int layoutId) {
		super(mContext, layoutId);
	}

	@Override public void convert(final ViewHolderHelper helper, AppActivityInfo appActivityInfo) {
		Integer type = appActivityInfo.type;
		helper.setBackgroundRes(R.id.rl_item_activity, ModelUtil.getActivityBgIcon().get(type));
		helper.setImageResource(R.id.iv_activity_top_image, ModelUtil.getActivityTopIcon().get(type));
		helper.setText(R.id.tv_activity_name, appActivityInfo.activityname);
		// The time is cleared first so a recycled row never keeps the previous item's text when no
		// time can be shown. This happens when endtimet is null, or when createtimet is null for
		// an activity that is not long-term.
		helper.setText(R.id.tv_activity_time, "");
		if (appActivityInfo.endtimet != null) {
			// The timestamps are strings parsed as longs, so a non-numeric value makes parseLong
			// throw NumberFormatException during binding.
			Long endTime = Long.parseLong(appActivityInfo.endtimet);
			String endDate = TimeDateUtils.longToTimeMin(endTime);
			Log.d("tester", "endDate endDate endDate:" + endDate);
			// 结束时间为2100年时视为长期活动
			if (endDate.startsWith("2100")) {
				helper.setText(R.id.tv_activity_time, "活动时间：" + "长期");
			} else if (appActivityInfo.createtimet != null) {
				Long startTime = Long.parseLong(appActivityInfo.createtimet);
				String startDate = TimeDateUtils.longToTimeMin(startTime);
				// A finite activity shows its start and end, each formatted by longToTimeMin and
				// joined by a hyphen.
				helper.setText(R.id.tv_activity_time, "活动时间：" + startDate + "-" + endDate);
			}
		}
		handleOnClick(helper);
	}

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

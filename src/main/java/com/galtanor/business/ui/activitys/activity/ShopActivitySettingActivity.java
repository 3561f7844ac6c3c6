/*
 * Shows a screen with a title bar and two tabs paging between MineActiveFragment and
 * NewActivityFragment. onCreate binds the layout, and initView makes the title's left area close
 * the screen before building the pager. The fragments and titles go in matching order to a
 * BaseFragmentAdapter, and the TabLayout is linked to the ViewPager. A page-change listener then
 * recolours two indicator views to mark the selected tab.
 */
package com.galtanor.business.ui.activitys.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.calvonor.common.base.BaseFragmentAdapter;
import com.galtanor.business.R;
import com.galtanor.business.databinding.ActivityShopSettingBinding;
import com.galtanor.business.ui.activitys.fragment.MineActiveFragment;
import com.galtanor.business.ui.activitys.fragment.NewActivityFragment;
import com.galtanor.business.util.TabLayoutUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description: [店铺活动设置页面]</p>
 */

public class ShopActivitySettingActivity extends AppCompatActivity {
	/**
	 * Kept for the colour lookups in the page listener, where this would mean the listener rather
	 * than the activity.
	 */
	private Context mContext;
	private BaseFragmentAdapter fragmentAdapter;
	private ActivityShopSettingBinding activitySettingBinding;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		activitySettingBinding = DataBindingUtil.setContentView(this, R.layout.activity_shop_setting);
		initView();
	}

	private void initView() {
		activitySettingBinding.easeTitle.setLeftLayoutClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				finish();
			}
		});
		initTabViewPage();
	}

	private void initTabViewPage() {
		MineActiveFragment activeFragment = new MineActiveFragment();
		NewActivityFragment newActivityFragment = new NewActivityFragment();
		// Index 0 is the mine-activity tab and index 1 the create tab; the titles below must
		// follow the same order.
		List<Fragment> mActiveFragmentList = new ArrayList<>();
		mActiveFragmentList.add(activeFragment);
		mActiveFragmentList.add(newActivityFragment);
		List<String> mActivityTitleList = new ArrayList<>();
		mActivityTitleList.add(getString(R.string.mine_activity));
		mActivityTitleList.add(getString(R.string.create_activity));
		// An existing adapter is reused and given the new lists instead of being replaced.
		if (fragmentAdapter == null) {
			fragmentAdapter =
					new BaseFragmentAdapter(getSupportFragmentManager(), mActiveFragmentList, mActivityTitleList);
		} else {
			fragmentAdapter.setFragments(getSupportFragmentManager(), mActiveFragmentList, mActivityTitleList);
		}
		activitySettingBinding.viewpagerActivity.setAdapter(fragmentAdapter);
		activitySettingBinding.tabActivity.setupWithViewPager(activitySettingBinding.viewpagerActivity);
		TabLayoutUtil.dynamicSetTabLayoutMode(activitySettingBinding.tabActivity, true);
		setPageChangeListener();
	}

	private void setPageChangeListener() {
		activitySettingBinding.viewpagerActivity.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			// Position 0 makes the first indicator red_light and the second white, and position 1
			// swaps them. This runs only on page changes, so until the first change the indicators
			// keep their layout colours.
			@Override public void onPageSelected(int position) {
				activitySettingBinding.viewTabOne
						.setBackgroundColor(ContextCompat.getColor(mContext, position == 0 ? R.color.red_light : R.color.white));
				activitySettingBinding.viewTabTwo
						.setBackgroundColor(ContextCompat.getColor(mContext, position != 0 ? R.color.red_light : R.color.white));
			}

			@Override public void onPageScrollStateChanged(int state) {

			}
		});
	}
}

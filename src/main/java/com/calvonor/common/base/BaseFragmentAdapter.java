/*
 * Pager adapter that serves one fragment per page from a list that can be replaced, with titles
 * from a parallel list. setFragments and getItemPosition work together: the old fragments are
 * removed from the FragmentManager, and any fragment no longer in the list reports POSITION_NONE,
 * so the pager drops its page.
 */
package com.calvonor.common.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器，每页一个 Fragment，标题取自 mTitles。
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;
    private List<String> mTitles;

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> mTitles) {
        super(fm);
        this.fragmentList = fragmentList;
        this.mTitles = mTitles;
    }

    /**
     * 换成新的一组 Fragment：旧的先从 fm 中移除，否则 ViewPager 会按位置复用旧的 Fragment。
     */
    public void setFragments(FragmentManager fm, List<Fragment> fragments, List<String> mTitles) {
        if (fragmentList != null && !fragmentList.isEmpty()) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : fragmentList) {
                ft.remove(f);
            }
            // Committed at once rather than queued, so the old fragments are gone before
            // notifyDataSetChanged asks for the new items.
            ft.commitNowAllowingStateLoss();
        }
        this.fragmentList = fragments;
        this.mTitles = mTitles;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // 被换掉的 Fragment 不再显示
        return fragmentList != null && fragmentList.contains(object) ? POSITION_UNCHANGED : POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position with no title gets an empty string. For example, 3 fragments with 2 titles
        // leave page 2 untitled.
        return mTitles != null && position < mTitles.size() ? mTitles.get(position) : "";
    }
}

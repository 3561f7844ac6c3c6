/*
 * Picks a TabLayout's mode from the tabs' natural widths. It adds up the unconstrained measured
 * width of every tab view. If the total fits the screen width, the tabs are fixed; otherwise they
 * scroll.
 */
package com.galtanor.business.util;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;

/**
 * TabLayout 显示模式
 */
public class TabLayoutUtil {

    /**
     * 标签总宽度放得下时固定排列，放不下时可横向滚动
     *
     * @param tabLayout 已添加好标签的 TabLayout
     * @param isFill    固定排列时标签是否平分整行（否则居中）
     */
    public static void dynamicSetTabLayoutMode(TabLayout tabLayout, boolean isFill) {
        int tabsWidth = 0;
        // The TabLayout's first child is the strip that holds the tab views. If it is missing, the
        // total stays 0 and fixed mode is chosen.
        ViewGroup slidingTabStrip = (ViewGroup) tabLayout.getChildAt(0);
        if (slidingTabStrip != null) {
            for (int i = 0; i < slidingTabStrip.getChildCount(); i++) {
                View tabView = slidingTabStrip.getChildAt(i);
                // An UNSPECIFIED measure gives each tab the width its content wants, not the width
                // the layout would squeeze it to.
                tabView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                tabsWidth += tabView.getMeasuredWidth();
            }
        }
        // The total is compared with the full screen width, not the TabLayout's own width. For
        // example, three tabs of 300 px give 900 ≤ 1080, so the tabs are fixed; a fourth makes
        // 1200, so they scroll.
        int screenWidth = tabLayout.getResources().getDisplayMetrics().widthPixels;
        if (tabsWidth <= screenWidth) {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            // Gravity only matters in fixed mode. FILL stretches the tabs across the row, and
            // CENTER groups them in the middle.
            tabLayout.setTabGravity(isFill ? TabLayout.GRAVITY_FILL : TabLayout.GRAVITY_CENTER);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }
}

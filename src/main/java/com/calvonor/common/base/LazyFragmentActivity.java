/*
 * Base activity for a tabbed screen. Each registered tab pairs a button and an icon with a
 * fragment. Clicking a button highlights that tab's icon and swaps its fragment into a container;
 * the old fragment is hidden, not replaced. A back stack of tabs lets pushFragmentFromStack return
 * to the previously shown tab. The activity registers itself with AppManager and owns an RxManager
 * while it lives, and undoes both in onDestroy. Subclasses call addTab for each tab before
 * showView runs, and implement onTabSelected to react to every switch.
 */
package com.calvonor.common.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.calvonor.common.R;
import com.calvonor.common.baseapp.AppManager;
import com.calvonor.common.baserx.RxManager;
import com.calvonor.common.commonwidget.StatusBarCompat;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public abstract class LazyFragmentActivity<T extends BasePresenter, E extends BaseModel> extends FragmentActivity {
    /**
     * Only addTab fills this list, so every entry carries an icon view and both background
     * resource ids; showView relies on that when it sets backgrounds.
     */
    private List<TabView> tabList = new ArrayList<>();
    /**
     * Fragment now in the container; null until the first switchContent, which therefore adds
     * instead of hiding.
     */
    private BaseFragment mCurrentFragment;
    public RxManager mRxManager;
    public TabView currentTab;
    /**
     * Tab history for back navigation; the last element is the tab treated as on screen.
     */
    private LinkedList<TabView> mFragmentStack = new LinkedList<>();

    /**
     * Ties one tab's button and icon to the fragment it shows and the container view id;
     * clicked_onBg and clicked_offBg are background resource ids for the selected and unselected
     * icon.
     */
    public class TabView {
        public BaseFragment fragment;
        public View btn_tab;
        public ImageView iv_tab;
        public int fragment_container;
        public int clicked_offBg;
        public int clicked_onBg;

        /**
         * Leaves iv_tab and both backgrounds unset; addTab never uses this form, so such tabs
         * reach only the back stack, through addFragmentToStack(TabView).
         */
        public TabView(BaseFragment fragment, View btn_tab, int fragment_container) {
            this.fragment = fragment;
            this.btn_tab = btn_tab;
            this.fragment_container = fragment_container;
        }

        public TabView(BaseFragment fragment, View btn_tab, ImageView iv_tab, int clicked_onBg, int clicked_offBg, int fragment_container) {
            this.fragment = fragment;
            this.btn_tab = btn_tab;
            this.iv_tab = iv_tab;
            this.clicked_onBg = clicked_onBg;
            this.clicked_offBg = clicked_offBg;
            this.fragment_container = fragment_container;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before doBeforeSetcontentView, so a subclass can use mRxManager in its own
        // onCreate once super has returned.
        mRxManager = new RxManager();
        doBeforeSetcontentView();

    }

    /**
     * 初始化Activity之前做的事情
     */
    private void doBeforeSetcontentView() {
        // 把actvity放到application栈中管理
        AppManager.getAppManager().addActivity(this);
        // 默认着色状态栏
        SetStatusBarColor();
    }


    /**
     * 设置状态栏颜色
     */
    protected void SetStatusBarColor() {
        // Subclasses can override this to pick another colour or skip tinting; the default uses
        // the library's colorPrimary.
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorPrimary));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the two registrations made in onCreate: the RxManager is cleared and the activity
        // leaves AppManager.
        mRxManager.clear();
        AppManager.getAppManager().removeActivity(this);
    }

    /**
     * Called at the end of every showView with the clicked button id, the tab that is now current,
     * and whether the switch came from back navigation.
     */
    protected abstract void onTabSelected(int key, TabView tabNew, boolean isBack);

    protected abstract void initView();

    /**
     * Pushes the tab with no duplicate check, so the same tab can appear several times in a row.
     */
    public void addFragmentToStack(TabView mTabView) {
        mFragmentStack.add(mTabView);
    }
    /**
     * Pushes each registered tab whose fragment has the same runtime class as mFragment; if
     * several match, all are pushed in list order; if none match, the stack is unchanged.
     */
    public void addFragmentToStack(Fragment mFragment) {
        if (tabList != null) {
            for (int i = 0; i < tabList.size(); i++) {
                if(tabList.get(i).fragment.getClass().equals(mFragment.getClass())){
                    mFragmentStack.add(tabList.get(i));
                }
            }
        }
    }
    /**
     * Resets the history so this tab is the only entry; pushFragmentFromStack then returns true at
     * once.
     */
    public void addFragmentToStackClearAll(TabView mTabView) {
        mFragmentStack.clear();
        mFragmentStack.add(mTabView);
    }

    /**
     * Pops the current tab and shows the one beneath it as a back switch. Returns false when it
     * handled the step and true when one or zero entries remain. Example: stack [A, B] pops B,
     * shows A and returns false; the next call sees only [A] and returns true.
     */
    @SuppressLint("NewApi")
    public boolean pushFragmentFromStack() {
        if (mFragmentStack != null && mFragmentStack.size() > 1) {
            mFragmentStack.removeLast();
            TabView mTabView = mFragmentStack.getLast();
            Log.v("mTabView", mTabView.fragment.getClass().toString());
            // showView never changes the stack, so entries leave it only here and in
            // addFragmentToStackClearAll.
            showView(mTabView.btn_tab.getId(), mTabView.fragment_container,true);
            return false;
        }
        return true;
    }

    /**
     * Marks the tab whose button id equals key as current, gives it the on background, swaps its
     * fragment into the fragment_container argument (not the tab's own field), and gives every
     * other tab the off background. If no id matches, no fragment changes and currentTab keeps its
     * previous value.
     */
    @SuppressLint("ResourceAsColor")
    public void showView(int key, int fragment_container,boolean is_back) {
        if (currentTab == null) {
            // Before any tab is chosen the first registered tab stands in, so onTabSelected never
            // receives null; this needs at least one addTab call, or get(0) throws.
            currentTab = tabList.get(0);
        }
        for (int i = 0; i < tabList.size(); i++) {
            final TabView tempView = tabList.get(i);
            if (tempView.btn_tab.getId() == key) {
                tempView.iv_tab.setBackgroundResource(tempView.clicked_onBg);
                currentTab = tempView;
                switchContent(tempView.fragment, fragment_container);
            } else {
                tempView.iv_tab.setBackgroundResource(tempView.clicked_offBg);
            }
        }
        //根据key去加载不同的Fragment
        onTabSelected(key, currentTab,is_back);
    }

    /**
     * Registers a tab and wires its button so a click shows that tab as a forward switch, with
     * is_back false.
     */
    public void addTab(final BaseFragment fragment, final View bat_tab, final ImageView iv_tab, final int clicked_onBg, final int clicked_offBg, final int fragment_container) {
        tabList.add(new TabView(fragment, bat_tab, iv_tab, clicked_onBg, clicked_offBg, fragment_container));
        bat_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showView(v.getId(), fragment_container,false);
            }
        });
    }

    /**
     * Shows fragment to while keeping earlier fragments alive: the previous one is hidden, not
     * removed, so its state survives tab switches.
     */
    public void switchContent(BaseFragment to, int fragment_container) {
        if (mCurrentFragment == null) {
            // First switch: nothing is shown yet, so there is nothing to hide.
            getSupportFragmentManager().beginTransaction().add(fragment_container, to).commit();
        } else if (mCurrentFragment != to) {
            // Lets the outgoing fragment react before it is hidden.
            mCurrentFragment.onInvisible();
            // Each fragment is added once, the first time it is shown; later switches only show it
            // again.
            if (!to.isAdded()) {
                getSupportFragmentManager().beginTransaction().hide(mCurrentFragment).add(fragment_container, to).commit();
            } else {
                getSupportFragmentManager().beginTransaction().hide(mCurrentFragment).show(to).commit();
            }
        }
        mCurrentFragment = to;
    }
}

/*
 * Binds the activity_mine_account layout. The constructor maps the root and nine ID-tagged views,
 * including a TabLayout and a ViewPager, into fields once, and the class declares no variables or
 * observable fields. Callers get instances through inflate, or through bind, which rejects a root
 * without this layout's tag. invalidateAll sets mDirtyFlags and requests a rebind,
 * hasPendingBindings tests it, and executeBindings takes and clears it, all under this object's
 * lock.
 */
package com.galtanor.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvonor.common.view.easeView.EaseTitleBar;
import com.galtanor.business.R;

public class ActivityMineAccountBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Keys are view IDs and values are the slots they fill; for example, easeTitle lands in slot 1
     * and viewpager_account in slot 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.easeTitle, 1);
        sViewsWithIds.put(R.id.tv_account_balance, 2);
        sViewsWithIds.put(R.id.btn_withdraw, 3);
        sViewsWithIds.put(R.id.ll_account, 4);
        sViewsWithIds.put(R.id.tab_account, 5);
        sViewsWithIds.put(R.id.view_tab_one, 6);
        sViewsWithIds.put(R.id.view_tab_two, 7);
        sViewsWithIds.put(R.id.view_blank, 8);
        sViewsWithIds.put(R.id.viewpager_account, 9);
    }

    // views
    public final Button btnWithdraw;
    public final EaseTitleBar easeTitle;
    public final LinearLayout llAccount;
    private final LinearLayout mboundView0;
    public final TabLayout tabAccount;
    public final TextView tvAccountBalance;
    public final View viewBlank;
    public final View viewTabOne;
    public final View viewTabTwo;
    public final ViewPager viewpagerAccount;

    public ActivityMineAccountBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class there are no local observed fields to track.
        super(bindingComponent, root, 0);

        // There are ten slots: the nine IDs plus the root in slot 0. An ID missing from the tree
        // leaves null in its slot, and therefore in its field.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnWithdraw = (Button) bindings[3];
        this.easeTitle = (EaseTitleBar) bindings[1];
        this.llAccount = (LinearLayout) bindings[4];
        // The root stays private, and it must be a LinearLayout or the cast fails.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's layout tag, which bind has already checked.
        this.mboundView0.setTag(null);
        this.tabAccount = (TabLayout) bindings[5];
        this.tvAccountBalance = (TextView) bindings[2];
        this.viewBlank = (View) bindings[8];
        this.viewTabOne = (View) bindings[6];
        this.viewTabTwo = (View) bindings[7];
        this.viewpagerAccount = (ViewPager) bindings[9];
        // Records this binding on the root view so it can be looked up from the view.
        setRootTag(root);
        // Overwrites the all-ones initializer value with 0x1 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Stays pending from invalidateAll until executeBindings zeroes the flags.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is declared, so the answer for every id is false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no case matches and false is returned.
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets in one locked block, so a flag set from another thread at the same
            // moment is not dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityMineAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMineAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityMineAccountBinding) DataBindingUtil.inflate(inflater, R.layout.activity_mine_account, root,
                attachToRoot, bindingComponent);
    }

    public static ActivityMineAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMineAccountBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent and without attaching it, then has bind check and
        // wrap it.
        return bind(inflater.inflate(R.layout.activity_mine_account, null, false), bindingComponent);
    }

    public static ActivityMineAccountBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMineAccountBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null view throws NullPointerException at getTag, while a wrong or null tag gives this
        // RuntimeException.
        if (!"layout/activity_mine_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMineAccountBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

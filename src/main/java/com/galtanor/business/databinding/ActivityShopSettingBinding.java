/*
 * Binds the shop-setting layout to typed fields for a title bar, a TabLayout, three plain views
 * and a ViewPager under a LinearLayout root. One tree walk in the constructor fills seven slots,
 * which are then cast into the fields. The static inflate and bind methods create instances, and
 * bind checks the root's layout tag before constructing. No data is bound, so the dirty flag only
 * tracks whether a rebind pass is still due.
 */
package com.galtanor.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calvonor.common.view.easeView.EaseTitleBar;
import com.galtanor.business.R;

public class ActivityShopSettingBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings builds no nested bindings.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Assigns each id a slot index. R.id.viewpager_activity takes slot 6, which the constructor
     * reads into viewpagerActivity.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.easeTitle, 1);
        sViewsWithIds.put(R.id.tab_activity, 2);
        sViewsWithIds.put(R.id.view_tab_one, 3);
        sViewsWithIds.put(R.id.view_tab_two, 4);
        sViewsWithIds.put(R.id.view_blank, 5);
        sViewsWithIds.put(R.id.viewpager_activity, 6);
    }
    /**
     * All bits set so the binding is pending from the start. invalidateAll in the constructor
     * reduces this to bit 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final EaseTitleBar easeTitle;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TabLayout tabActivity;
    /**
     * Held as a plain View, so the cast succeeds whatever view type the layout places at this id.
     */
    @NonNull
    public final View viewBlank;
    @NonNull
    public final View viewTabOne;
    @NonNull
    public final View viewTabTwo;
    @NonNull
    public final ViewPager viewpagerActivity;

    /**
     * Must be given the root of an inflated activity_shop_setting tree, which the bind overloads
     * confirm.
     */
    public ActivityShopSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: slot 0 is the root and slots 1 to 6 follow the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.easeTitle = (EaseTitleBar) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout marker tag the bind check relied on.
        this.mboundView0.setTag(null);
        this.tabActivity = (TabLayout) bindings[2];
        this.viewBlank = (View) bindings[5];
        this.viewTabOne = (View) bindings[3];
        this.viewTabTwo = (View) bindings[4];
        this.viewpagerActivity = (ViewPager) bindings[6];
        // Records this binding on the root view for later lookup from that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Writes bit 0 under the same lock executeBindings uses, then schedules a rebind pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings resets the flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout has no variables, so every id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
        return variableSet;
    }

    /**
     * Returns false because no observable fields are registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }



    /**
     * Reads and clears the flags atomically. No view depends on them, so nothing else happens in a
     * pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static ActivityShopSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityShopSettingBinding)DataBindingUtil.inflate(inflater, R.layout.activity_shop_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityShopSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent or attaching and hands the tree to bind for the tag check.
     */
    @NonNull
    public static ActivityShopSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_shop_setting, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityShopSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the found tag when the view is not this layout's root.
        if (!"layout/activity_shop_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopSettingBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Gives typed access to the views of the fragment_home_page layout, so callers reach them without
 * lookups by id. The static inflate and bind factories either inflate the layout or take an
 * existing view, and they all end by building a binding. The constructor resolves every id-bearing
 * view into one array and copies each slot into its field. The layout binds no variables or
 * observables. The dirty flags in mDirtyFlags are shared under the object's lock by invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.galtanor.business.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galtanor.business.R;

public class FragmentHomePageBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts are resolved when the view tree is mapped.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is the root, so ids
     * use slots 1 through 16 and the array length passed below is 17.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_message, 1);
        sViewsWithIds.put(R.id.tv_message_new, 2);
        sViewsWithIds.put(R.id.rl_shop_status, 3);
        sViewsWithIds.put(R.id.tv_shop_name, 4);
        sViewsWithIds.put(R.id.tv_shop_status, 5);
        sViewsWithIds.put(R.id.tv_order_today, 6);
        sViewsWithIds.put(R.id.tv_order_count, 7);
        sViewsWithIds.put(R.id.tv_order_money_title, 8);
        sViewsWithIds.put(R.id.tv_order_money, 9);
        sViewsWithIds.put(R.id.view_line, 10);
        sViewsWithIds.put(R.id.ll_tab, 11);
        sViewsWithIds.put(R.id.tab_order, 12);
        sViewsWithIds.put(R.id.view_tab_one, 13);
        sViewsWithIds.put(R.id.view_tab_two, 14);
        sViewsWithIds.put(R.id.view_blank, 15);
        sViewsWithIds.put(R.id.viewpager_order, 16);
    }
    // views
    @Nullable
    public final android.widget.ImageView ivMessage;
    @Nullable
    public final android.widget.LinearLayout llTab;
    /**
     * Root view taken from slot 0; it has no id of its own and is reached only through this field.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    public final android.widget.RelativeLayout rlShopStatus;
    @Nullable
    public final android.support.design.widget.TabLayout tabOrder;
    @Nullable
    public final android.widget.TextView tvMessageNew;
    @Nullable
    public final android.widget.TextView tvOrderCount;
    @Nullable
    public final android.widget.TextView tvOrderMoney;
    @Nullable
    public final android.widget.TextView tvOrderMoneyTitle;
    @Nullable
    public final android.widget.TextView tvOrderToday;
    @Nullable
    public final android.widget.TextView tvShopName;
    @Nullable
    public final android.widget.TextView tvShopStatus;
    @Nullable
    public final android.view.View viewBlank;
    @Nullable
    public final android.view.View viewLine;
    @Nullable
    public final android.view.View viewTabOne;
    @Nullable
    public final android.view.View viewTabTwo;
    @Nullable
    public final android.support.v4.view.ViewPager viewpagerOrder;

    /**
     * Each field reads the slot its id was given in sViewsWithIds, e.g. R.id.tv_order_count was
     * put with 7, so tvOrderCount comes from bindings[7]; a slot and cast that disagree fail with
     * ClassCastException.
     */
    public FragmentHomePageBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is 0 because no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.ivMessage = (android.widget.ImageView) bindings[1];
        this.llTab = (android.widget.LinearLayout) bindings[11];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once its views have been mapped.
        this.mboundView0.setTag(null);
        this.rlShopStatus = (android.widget.RelativeLayout) bindings[3];
        this.tabOrder = (android.support.design.widget.TabLayout) bindings[12];
        this.tvMessageNew = (android.widget.TextView) bindings[2];
        this.tvOrderCount = (android.widget.TextView) bindings[7];
        this.tvOrderMoney = (android.widget.TextView) bindings[9];
        this.tvOrderMoneyTitle = (android.widget.TextView) bindings[8];
        this.tvOrderToday = (android.widget.TextView) bindings[6];
        this.tvShopName = (android.widget.TextView) bindings[4];
        this.tvShopStatus = (android.widget.TextView) bindings[5];
        this.viewBlank = (android.view.View) bindings[15];
        this.viewLine = (android.view.View) bindings[10];
        this.viewTabOne = (android.view.View) bindings[13];
        this.viewTabTwo = (android.view.View) bindings[14];
        this.viewpagerOrder = (android.support.v4.view.ViewPager) bindings[16];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so pending state exists right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit used, since there are no variables; any nonzero value
                // counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock so the scheduled rebind does not run while the flags are held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings resets the flags to 0.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            // No variables exist, so every id is rejected with false.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock; with no bound expressions there is nothing to
        // apply, so this only consumes the pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static FragmentHomePageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomePageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Inflates into root, attaching only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<FragmentHomePageBinding>inflate(inflater, com.galtanor.business.R.layout.fragment_home_page, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomePageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomePageBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, then checks and wraps
        // the result through bind.
        return bind(inflater.inflate(com.galtanor.business.R.layout.fragment_home_page, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHomePageBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomePageBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout, e.g. a root from another layout, and
        // reports the tag it found.
        if (!"layout/fragment_home_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomePageBinding(bindingComponent, view);
    }
}

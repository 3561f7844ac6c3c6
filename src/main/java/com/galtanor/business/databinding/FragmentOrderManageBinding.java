/*
 * Gives typed access to the views of the fragment_order_manage layout through static inflate and
 * bind factories that all end by building this binding. The constructor maps the tree once into a
 * seven-slot array and casts each slot into its field. Like the home page binding, it has no
 * variables. Its only state is mDirtyFlags, which invalidateAll sets and executeBindings clears
 * under the object's lock.
 */
package com.galtanor.business.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.galtanor.business.R;

public class FragmentOrderManageBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for id-bearing views; slot 0 is the root, so six ids use slots 1 to 6 and
     * mapBindings is asked for 7.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_search, 1);
        sViewsWithIds.put(R.id.iv_calender, 2);
        sViewsWithIds.put(R.id.view_search, 3);
        sViewsWithIds.put(R.id.tab_order, 4);
        sViewsWithIds.put(R.id.view_blank, 5);
        sViewsWithIds.put(R.id.viewpager_order, 6);
    }
    // views
    @Nullable
    public final android.widget.ImageView ivCalender;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    public final android.widget.RelativeLayout rlSearch;
    @Nullable
    public final android.support.design.widget.TabLayout tabOrder;
    @Nullable
    public final android.view.View viewBlank;
    /**
     * Declared as a TextView because the view with id view_search is cast to TextView in the
     * constructor.
     */
    @Nullable
    public final android.widget.TextView viewSearch;
    @Nullable
    public final android.support.v4.view.ViewPager viewpagerOrder;

    /**
     * Reads each field from the slot its id was given, e.g. R.id.tab_order was put with 4, so
     * tabOrder is bindings[4]; the casts must match the layout's view types.
     */
    public FragmentOrderManageBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivCalender = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping.
        this.mboundView0.setTag(null);
        this.rlSearch = (android.widget.RelativeLayout) bindings[1];
        this.tabOrder = (android.support.design.widget.TabLayout) bindings[4];
        this.viewBlank = (android.view.View) bindings[5];
        this.viewSearch = (android.widget.TextView) bindings[3];
        this.viewpagerOrder = (android.support.v4.view.ViewPager) bindings[6];
        setRootTag(root);
        // Leaves the binding dirty with a rebind requested, so hasPendingBindings is true until
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit used, since no variables exist.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            // Every variable id is rejected.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, matching the 0 passed to the superclass constructor.
        return false;
    }


    @Override
    protected void executeBindings() {
        // Only consumes the flags; no expressions are applied.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static FragmentOrderManageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrderManageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout into root, attaching only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<FragmentOrderManageBinding>inflate(inflater, com.galtanor.business.R.layout.fragment_order_manage, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentOrderManageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrderManageBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates and wraps the view through bind.
        return bind(inflater.inflate(com.galtanor.business.R.layout.fragment_order_manage, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentOrderManageBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrderManageBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag, including a null tag, causes a
        // RuntimeException instead of a binding.
        if (!"layout/fragment_order_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderManageBinding(bindingComponent, view);
    }
}

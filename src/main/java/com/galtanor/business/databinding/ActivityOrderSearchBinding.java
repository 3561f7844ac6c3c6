/*
 * Wraps the views of the activity_order_search layout: a frame layout root with an empty-state
 * hint, a results list, a back icon, a search text and a MaterialSearchView. The inflate overloads
 * and bind create an instance only after checking the root's layout tag. The constructor reads the
 * five mapped views and the root from one lookup array. The layout binds no variables, so a rebind
 * just clears the dirty flag.
 */
package com.galtanor.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galtanor.business.R;

public class ActivityOrderSearchBinding extends ViewDataBinding {
    /**
     * No included layouts, so this is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 5 to the mapped views; slot 0 belongs to the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_empty_hint, 1);
        sViewsWithIds.put(R.id.rcv_order_search, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_search, 4);
        sViewsWithIds.put(R.id.search_view, 5);
    }
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView rcvOrderSearch;
    /**
     * Typed to the MaterialSearchView class from that library, so the search_view element in the
     * layout must use it.
     */
    @NonNull
    public final com.miguelcatalan.materialsearchview.MaterialSearchView searchView;
    @NonNull
    public final android.widget.TextView tvEmptyHint;
    @NonNull
    public final android.widget.TextView tvSearch;
    /**
     * Starts with all bits set, then becomes 1 through invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;
    public ActivityOrderSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus five IDs. For example, search_view is at slot 5 and is cast to
        // MaterialSearchView below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivBack = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag from the root once the views are mapped.
        this.mboundView0.setTag(null);
        this.rcvOrderSearch = (android.support.v7.widget.RecyclerView) bindings[2];
        this.searchView = (com.miguelcatalan.materialsearchview.MaterialSearchView) bindings[5];
        this.tvEmptyHint = (android.widget.TextView) bindings[1];
        this.tvSearch = (android.widget.TextView) bindings[4];
        // Stores this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag under the lock keeps it in step with hasPendingBindings and
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the first executeBindings after any invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // The layout has no variables, so this always returns false.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change is reported.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityOrderSearchBinding)DataBindingUtil.<ActivityOrderSearchBinding>inflate(inflater, com.galtanor.business.R.layout.activity_order_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.galtanor.business.R.layout.activity_order_search, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOrderSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_order_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderSearchBinding(bindingComponent, view);
    }
}

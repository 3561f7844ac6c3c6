/*
 * Gives typed access to the views of the activity_order_accuse layout. That layout has a scroll
 * view root, a title bar, four choice rows (content, rate, dirty and other), each paired with a
 * "selected" image, a description text field and a next button. Callers go through the static
 * inflate or bind methods, and every path ends in the constructor after the root's tag has been
 * checked. The constructor resolves the views once; since the layout has no variables, later
 * rebinds only reset the dirty flag.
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

public class ActivityOrderAccuseBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view ID its slot in the lookup array. The values 1 to 11 leave slot 0 free for
     * the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.easeTitle, 1);
        sViewsWithIds.put(R.id.ll_accuse_content, 2);
        sViewsWithIds.put(R.id.iv_content_selected, 3);
        sViewsWithIds.put(R.id.ll_accuse_rate, 4);
        sViewsWithIds.put(R.id.iv_rate_selected, 5);
        sViewsWithIds.put(R.id.ll_accuse_dirty, 6);
        sViewsWithIds.put(R.id.iv_dirty_selected, 7);
        sViewsWithIds.put(R.id.ll_accuse_other, 8);
        sViewsWithIds.put(R.id.iv_other_selected, 9);
        sViewsWithIds.put(R.id.et_des, 10);
        sViewsWithIds.put(R.id.btn_next, 11);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.Button btnNext;
    @NonNull
    public final com.calvonor.common.view.easeView.EaseTitleBar easeTitle;
    @NonNull
    public final android.widget.EditText etDes;
    @NonNull
    public final android.widget.ImageView ivContentSelected;
    @NonNull
    public final android.widget.ImageView ivDirtySelected;
    @NonNull
    public final android.widget.ImageView ivOtherSelected;
    @NonNull
    public final android.widget.ImageView ivRateSelected;
    @NonNull
    public final android.widget.LinearLayout llAccuseContent;
    @NonNull
    public final android.widget.LinearLayout llAccuseDirty;
    @NonNull
    public final android.widget.LinearLayout llAccuseOther;
    @NonNull
    public final android.widget.LinearLayout llAccuseRate;
    /**
     * Every bit is set at first; invalidateAll in the constructor replaces this with 1.
     */
    private long mDirtyFlags = -1;
    public ActivityOrderAccuseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks for 12 slots, the 11 mapped IDs plus the root. For example, btn_next is stored at
        // slot 11 and cast to Button below, so changing that view's type in the layout breaks the
        // cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnNext = (android.widget.Button) bindings[11];
        this.easeTitle = (com.calvonor.common.view.easeView.EaseTitleBar) bindings[1];
        this.etDes = (android.widget.EditText) bindings[10];
        this.ivContentSelected = (android.widget.ImageView) bindings[3];
        this.ivDirtySelected = (android.widget.ImageView) bindings[7];
        this.ivOtherSelected = (android.widget.ImageView) bindings[9];
        this.ivRateSelected = (android.widget.ImageView) bindings[5];
        this.llAccuseContent = (android.widget.LinearLayout) bindings[2];
        this.llAccuseDirty = (android.widget.LinearLayout) bindings[6];
        this.llAccuseOther = (android.widget.LinearLayout) bindings[8];
        this.llAccuseRate = (android.widget.LinearLayout) bindings[4];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Drops the layout marker tag from the root after mapping.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, after the views are mapped.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding as needing a rebind. The lock keeps this write ordered with
                // the reads in hasPendingBindings and executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has run at least once after the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns false for every id because there is no variable to store.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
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
    public static ActivityOrderAccuseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderAccuseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityOrderAccuseBinding)DataBindingUtil.<ActivityOrderAccuseBinding>inflate(inflater, com.galtanor.business.R.layout.activity_order_accuse, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOrderAccuseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderAccuseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.galtanor.business.R.layout.activity_order_accuse, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOrderAccuseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderAccuseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_order_accuse_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderAccuseBinding(bindingComponent, view);
    }
}

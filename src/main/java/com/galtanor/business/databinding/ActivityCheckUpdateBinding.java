/*
 * Gives callers typed access to the six identified views of the activity_check_update layout.
 * Every inflate() and bind() path ends in the constructor, which has mapBindings fill seven slots
 * (root plus six views) and then marks the binding dirty. The only state is a dirty flag, guarded
 * by the instance lock, which is set on invalidation and cleared by executeBindings. With no
 * variables or observable fields, a binding pass sets no view values.
 */
package com.galtanor.business.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galtanor.business.R;

public class ActivityCheckUpdateBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers 1 to 6 for the identified views; slot 0 is reserved for the root, hence the
     * count of 7 passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.easeTitle, 1);
        sViewsWithIds.put(R.id.tv_check_result, 2);
        sViewsWithIds.put(R.id.ll_content, 3);
        sViewsWithIds.put(R.id.tv_version_code, 4);
        sViewsWithIds.put(R.id.tv_appsize, 5);
        sViewsWithIds.put(R.id.btn_update, 6);
    }

    // views
    @NonNull
    public final android.widget.Button btnUpdate;
    @NonNull
    public final com.calvonor.common.view.easeView.EaseTitleBar easeTitle;
    @NonNull
    public final android.widget.LinearLayout llContent;
    /**
     * Root FrameLayout from slot 0, the view whose layout tag bind() checked.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvAppsize;
    @NonNull
    public final android.widget.TextView tvCheckResult;
    @NonNull
    public final android.widget.TextView tvVersionCode;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCheckUpdateBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree once; a view whose type differs from the cast for its slot makes the
        // matching line below throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnUpdate = (android.widget.Button) bindings[6];
        this.easeTitle = (com.calvonor.common.view.easeView.EaseTitleBar) bindings[1];
        this.llContent = (android.widget.LinearLayout) bindings[3];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // With the tag cleared, calling bind() again on this root throws instead of creating a
        // second binding.
        this.mboundView0.setTag(null);
        this.tvAppsize = (android.widget.TextView) bindings[5];
        this.tvCheckResult = (android.widget.TextView) bindings[2];
        this.tvVersionCode = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Moves the flag from all ones to 1 and requests the first rebind.
        invalidateAll();
    }

    /**
     * Uses bit 0x1 alone since no variable bits exist; executeBindings runs later via
     * requestRebind, not inside this call.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true until executeBindings has cleared the flag after construction or invalidation.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are declared, so false is returned whatever id is given.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    /**
     * Takes and zeroes the flag atomically; a concurrent invalidateAll that comes after the read
     * leaves the flag set for another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


    @NonNull
    public static ActivityCheckUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCheckUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityCheckUpdateBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_check_update, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCheckUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent is given, so the root's layout_ attributes are not resolved against one before
     * bind() checks the tag.
     */
    @NonNull
    public static ActivityCheckUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_check_update, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCheckUpdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A view without this exact layout tag, or with a null tag, is rejected with a
     * RuntimeException that shows the tag found.
     */
    @NonNull
    public static ActivityCheckUpdateBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_check_update_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCheckUpdateBinding(bindingComponent, view);
    }
}

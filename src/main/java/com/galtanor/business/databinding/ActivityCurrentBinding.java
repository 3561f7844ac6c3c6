/*
 * Gives callers typed access to the five identified views of the activity_current layout,
 * including a size TextView and a logout button. Each factory method ends in the constructor,
 * which collects six slots (the root plus five views) in one walk of the view tree and marks the
 * binding dirty. A lock-guarded dirty flag is the only state: invalidateAll sets it and
 * executeBindings clears it, pushing no values into views because no variables or observable
 * fields exist.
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

public class ActivityCurrentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each identified view a slot from 1 to 5; the root takes slot 0, which makes the count
     * of 6 used in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.easeTitle, 1);
        sViewsWithIds.put(R.id.ll_clear, 2);
        sViewsWithIds.put(R.id.tv_size, 3);
        sViewsWithIds.put(R.id.ll_comment, 4);
        sViewsWithIds.put(R.id.btn_logout, 5);
    }

    // views
    @NonNull
    public final android.widget.Button btnLogout;
    @NonNull
    public final com.calvonor.common.view.easeView.EaseTitleBar easeTitle;
    @NonNull
    public final android.widget.LinearLayout llClear;
    @NonNull
    public final android.widget.LinearLayout llComment;
    /**
     * Root LinearLayout from slot 0, kept private.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvSize;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCurrentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each cast below expects the view type at that slot; for example, slot 5 (btn_logout)
        // must be a Button, or a ClassCastException ends construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnLogout = (android.widget.Button) bindings[5];
        this.easeTitle = (com.calvonor.common.view.easeView.EaseTitleBar) bindings[1];
        this.llClear = (android.widget.LinearLayout) bindings[2];
        this.llComment = (android.widget.LinearLayout) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // After this the root has no layout tag, so passing it to bind() a second time throws.
        this.mboundView0.setTag(null);
        this.tvSize = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Changes the flag from all ones to 1 and asks for the first rebind.
        invalidateAll();
    }

    /**
     * Bit 0x1 is the only flag bit; requestRebind schedules executeBindings instead of calling it
     * here.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work until executeBindings sets the flag back to 0.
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
     * Returns false for any id, since this layout declares no variables.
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
     * Reads and clears the flag together under the lock, so any invalidation after the read leaves
     * the flag set and the next pass still happens.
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
    public static ActivityCurrentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCurrentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityCurrentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_current, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCurrentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view is inflated with no parent, so its layout_ attributes are not applied against a
     * container, then checked and bound by bind().
     */
    @NonNull
    public static ActivityCurrentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_current, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCurrentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Only a view carrying this layout's exact tag is accepted; a different or null tag throws a
     * RuntimeException showing the tag found.
     */
    @NonNull
    public static ActivityCurrentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_current_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCurrentBinding(bindingComponent, view);
    }
}

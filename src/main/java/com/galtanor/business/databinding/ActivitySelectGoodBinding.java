/*
 * Gives typed access to the views of the activity_select_good layout: a title bar, a RecyclerView
 * and the check views inside a FrameLayout root. The constructor runs mapBindings over the
 * inflated tree once and casts each table slot to its view type. With no variables or observables
 * in the layout, the dirty flag is set only by invalidateAll and cleared by executeBindings, which
 * updates no view. Inflate overloads and bind lead to the constructor; bind requires the root's
 * layout tag.
 */
package com.galtanor.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calvonor.common.view.easeView.EaseTitleBar;
import com.galtanor.business.R;

public class ActivitySelectGoodBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Five ids mapped to slots 1 to 5, with slot 0 as the root, for six slots in all.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final EaseTitleBar easeTitle;
    public final FrameLayout flCheck;
    public final ImageView ivCheck;
    public final LinearLayout llCheck;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Pending-rebind flags, read and written only under the lock on this binding.
     */
    private long mDirtyFlags;
    public final RecyclerView rcvSelectGood;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.easeTitle, 1);
        sViewsWithIds.put(R.id.rcv_select_good, 2);
        sViewsWithIds.put(R.id.fl_check, 3);
        sViewsWithIds.put(R.id.ll_check, 4);
        sViewsWithIds.put(R.id.iv_check, 5);
    }

    /**
     * root must be the top FrameLayout of activity_select_good, still carrying its tag.
     */
    public ActivitySelectGoodBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Slot numbers come from sViewsWithIds. For example, R.id.iv_check maps to 5, so
        // bindings[5] is cast to ivCheck. The size 6 must stay one more than the highest slot.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.easeTitle = (EaseTitleBar) bindings[1];
        this.flCheck = (FrameLayout) bindings[3];
        this.ivCheck = (ImageView) bindings[5];
        this.llCheck = (LinearLayout) bindings[4];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag after mapping, so bind on this same view would later throw.
        this.mboundView0.setTag(null);
        this.rcvSelectGood = (RecyclerView) bindings[2];
        // Stores this binding on the root for DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The flag is set under the lock, and the rebind is requested after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True until a pass has cleared the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                    if (this.mDirtyFlags != 0) {
                            return true;
                    }
                return false;
        }
    }

    /**
     * Refuses every variable id, since the layout declares none.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
    }

    /**
     * Resets the flags under the lock and writes no view.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
                long j = this.mDirtyFlags;
                this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySelectGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelectGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySelectGoodBinding) DataBindingUtil.inflate(inflater, R.layout.activity_select_good, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySelectGoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, then checks the tag through bind.
     */
    @NonNull
    public static ActivitySelectGoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_select_good, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySelectGoodBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only this layout's root tag. Any other tag, null included, throws with the tag shown
     * in the message.
     */
    @NonNull
    public static ActivitySelectGoodBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_select_good_0".equals(view.getTag())) {
            return new ActivitySelectGoodBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

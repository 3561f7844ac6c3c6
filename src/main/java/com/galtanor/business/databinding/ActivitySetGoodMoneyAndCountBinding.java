/*
 * Provides final-field access to the EaseTitleBar, RecyclerView, Button and root LinearLayout of
 * activity_set_good_money_and_count. Each static inflate overload resolves the layout and goes
 * either through DataBindingUtil or through bind, whose tag check guards the constructor. The
 * constructor reads four view slots from mapBindings, clears the root tag, registers the binding
 * and invalidates it; mDirtyFlags, guarded by the instance lock, is the only state changed
 * afterwards.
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

/**
 * Holds typed references to the views of activity_set_good_money_and_count. No variables are declared.
 */
public class ActivitySetGoodMoneyAndCountBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * rcvSetMoneyCount sits at slot 2 and btnNext at slot 3; slot 0 stays with the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.easeTitle, 1);
        sViewsWithIds.put(R.id.rcv_set_money_count, 2);
        sViewsWithIds.put(R.id.btn_next, 3);
    }
    @NonNull
    public final android.widget.Button btnNext;
    @NonNull
    public final com.calvonor.common.view.easeView.EaseTitleBar easeTitle;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView rcvSetMoneyCount;
    private long mDirtyFlags = -1;
    public ActivitySetGoodMoneyAndCountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Needs 4 entries: the root plus the three mapped IDs, highest index 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnNext = (android.widget.Button) bindings[3];
        this.easeTitle = (com.calvonor.common.view.easeView.EaseTitleBar) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing slot 0's tag removes the marker bind checks, so the same root cannot be bound
        // twice through bind.
        this.mboundView0.setTag(null);
        this.rcvSetMoneyCount = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        // Sets the flags and requests a rebind, leaving hasPendingBindings true right after
        // construction.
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
            // Any nonzero value, -1 before the first invalidateAll or 0x1 after it, means a rebind
            // is owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts no variable of any id.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change report is answered with false.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flag copy and reset happen in one synchronized block so no concurrent
            // invalidateAll is lost between them.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivitySetGoodMoneyAndCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySetGoodMoneyAndCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySetGoodMoneyAndCountBinding>inflate(inflater, R.layout.activity_set_good_money_and_count, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySetGoodMoneyAndCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySetGoodMoneyAndCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent; attaching the root to a container is left to the caller.
        return bind(inflater.inflate(R.layout.activity_set_good_money_and_count, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySetGoodMoneyAndCountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySetGoodMoneyAndCountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Compares against this exact tag; a mismatch, null included, throws with the found tag in
        // the message.
        if (!"layout/activity_set_good_money_and_count_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySetGoodMoneyAndCountBinding(bindingComponent, view);
    }
}

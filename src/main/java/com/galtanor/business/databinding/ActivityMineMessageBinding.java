/*
 * Holds typed references to the views of the activity_mine_message layout. That layout has a
 * scroll view root, a title bar, three message rows (each with an icon and a "new" text), a
 * conversation list and a fragment container. Static factories either inflate the layout or take
 * an already inflated view, and bind checks the root's tag before the constructor runs. The
 * constructor finds every view once through the static ID table and keeps each one in a final
 * field. The binding declares no variables, so a rebind does nothing but clear the dirty flag.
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

public class ActivityMineMessageBinding extends ViewDataBinding {
    /**
     * No sub-layouts are included, so mapBindings receives null here and resolves only the views
     * listed in sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root, so the numbers run from 1 to 12 and the array needs 13 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.easeTitle, 1);
        sViewsWithIds.put(R.id.ll_message_system, 2);
        sViewsWithIds.put(R.id.iv_system_message, 3);
        sViewsWithIds.put(R.id.tv_system_new, 4);
        sViewsWithIds.put(R.id.ll_message_inter, 5);
        sViewsWithIds.put(R.id.iv_inter_message, 6);
        sViewsWithIds.put(R.id.tv_inter_new, 7);
        sViewsWithIds.put(R.id.ll_message_order, 8);
        sViewsWithIds.put(R.id.iv_order_message, 9);
        sViewsWithIds.put(R.id.tv_order_new, 10);
        sViewsWithIds.put(R.id.rcv_conversation, 11);
        sViewsWithIds.put(R.id.fragment_container, 12);
    }
    /**
     * The root sits in slot 0. It stays private because callers reach it through getRoot.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    public final com.calvonor.common.view.easeView.EaseTitleBar easeTitle;
    @NonNull
    public final android.widget.RelativeLayout fragmentContainer;
    @NonNull
    public final android.widget.ImageView ivInterMessage;
    @NonNull
    public final android.widget.ImageView ivOrderMessage;
    @NonNull
    public final android.widget.ImageView ivSystemMessage;
    @NonNull
    public final android.widget.LinearLayout llMessageInter;
    @NonNull
    public final android.widget.LinearLayout llMessageOrder;
    @NonNull
    public final android.widget.LinearLayout llMessageSystem;
    @NonNull
    public final android.support.v7.widget.RecyclerView rcvConversation;
    @NonNull
    public final android.widget.TextView tvInterNew;
    @NonNull
    public final android.widget.TextView tvOrderNew;
    @NonNull
    public final android.widget.TextView tvSystemNew;
    /**
     * Starts with every bit set. The constructor then calls invalidateAll, which narrows it to 1.
     */
    private long mDirtyFlags = -1;
    public ActivityMineMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the root's hierarchy once and fills 13 slots: the root at 0 plus the 12 IDs above.
        // Each cast below must match the view's type in the layout, or it throws
        // ClassCastException; for example, slot 10 is tv_order_new and must be a TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.easeTitle = (com.calvonor.common.view.easeView.EaseTitleBar) bindings[1];
        this.fragmentContainer = (android.widget.RelativeLayout) bindings[12];
        this.ivInterMessage = (android.widget.ImageView) bindings[6];
        this.ivOrderMessage = (android.widget.ImageView) bindings[9];
        this.ivSystemMessage = (android.widget.ImageView) bindings[3];
        this.llMessageInter = (android.widget.LinearLayout) bindings[5];
        this.llMessageOrder = (android.widget.LinearLayout) bindings[8];
        this.llMessageSystem = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the layout tag that bind checked, so the marker string is no longer on the root
        // once it is bound.
        this.mboundView0.setTag(null);
        this.rcvConversation = (android.support.v7.widget.RecyclerView) bindings[11];
        this.tvInterNew = (android.widget.TextView) bindings[7];
        this.tvOrderNew = (android.widget.TextView) bindings[10];
        this.tvSystemNew = (android.widget.TextView) bindings[4];
        // Ties this binding to the root view so the binding can later be looked up from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings, so a new binding
        // reports pending work until that runs.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // The flag is read and written under the instance lock, so invalidateAll,
        // hasPendingBindings and executeBindings see one consistent value even when a rebind runs
        // on another thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or from any invalidateAll call until executeBindings
            // resets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    public static ActivityMineMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMineMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMineMessageBinding)DataBindingUtil.<ActivityMineMessageBinding>inflate(inflater, com.galtanor.business.R.layout.activity_mine_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMineMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMineMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.galtanor.business.R.layout.activity_mine_message, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMineMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMineMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_mine_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMineMessageBinding(bindingComponent, view);
    }
}

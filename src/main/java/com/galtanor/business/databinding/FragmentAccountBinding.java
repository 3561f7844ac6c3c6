/*
 * Gives typed access to the views of fragment_account, whose FrameLayout root holds an empty-state
 * text, a content block with three summary texts, a divider, a swipe-refresh container and a list.
 * mapBindings fills an array using the static id table, and the constructor casts each slot to its
 * field. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the
 * instance lock. With no variables, executeBindings only resets the flags.
 */
package com.galtanor.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtanor.business.R;

public class FragmentAccountBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot indices start at 1 because slot 0 is the root; here they run to 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit; the constructor's invalidateAll call reduces it to 1.
     */
    private long mDirtyFlags = -1;
    public final LinearLayout llContent;
    private final FrameLayout mboundView0;
    public final RecyclerView rcvAccount;
    public final SwipeRefreshLayout swipeContainer;
    public final TextView tvAccountOrdersum;
    public final TextView tvAccountSumex;
    public final TextView tvAccountSumin;
    public final TextView tvEmptyActivity;
    public final View viewLine;

    static {
        sViewsWithIds.put(R.id.tv_empty_activity, 1);
        sViewsWithIds.put(R.id.ll_content, 2);
        sViewsWithIds.put(R.id.tv_account_sumin, 3);
        sViewsWithIds.put(R.id.tv_account_sumex, 4);
        sViewsWithIds.put(R.id.tv_account_ordersum, 5);
        sViewsWithIds.put(R.id.view_line, 6);
        sViewsWithIds.put(R.id.swipe_container, 7);
        sViewsWithIds.put(R.id.rcv_account, 8);
    }
    public FragmentAccountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 9 must be larger than the top index 8; rcv_account at 8 becomes rcvAccount from
        // bindings[8].
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.llContent = (LinearLayout) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag bind relied on, as it has served its purpose.
        this.mboundView0.setTag(null);
        this.rcvAccount = (RecyclerView) bindings[8];
        this.swipeContainer = (SwipeRefreshLayout) bindings[7];
        this.tvAccountOrdersum = (TextView) bindings[5];
        this.tvAccountSumex = (TextView) bindings[4];
        this.tvAccountSumin = (TextView) bindings[3];
        this.tvEmptyActivity = (TextView) bindings[1];
        this.viewLine = (View) bindings[6];
        // Attaches the binding to the root so DataBindingUtil can return it for this view.
        setRootTag(root);
        // Requests the initial rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the lock shared with hasPendingBindings and executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work for any nonzero flags, which is the case from construction
            // until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, as this layout defines none.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any field, matching the zero observed fields passed to super.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen atomically, so an invalidation after this point raises the
            // flags again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_account under root, attaching only when attachToRoot
        // is true, and returns the matching binding.
        return DataBindingUtil.<FragmentAccountBinding>inflate(inflater, R.layout.fragment_account, root, attachToRoot, bindingComponent);
    }
    public static FragmentAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAccountBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then runs bind so the tag is checked.
        return bind(inflater.inflate(R.layout.fragment_account, null, false), bindingComponent);
    }
    public static FragmentAccountBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAccountBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a view whose tag is another layout's or null, since equals(null) is false.
        if (!"layout/fragment_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAccountBinding(bindingComponent, view);
    }
}

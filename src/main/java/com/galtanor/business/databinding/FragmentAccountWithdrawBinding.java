/*
 * Gives typed access to the views of fragment_account_withdraw. The layout matches the account
 * screen plus an extra llSum container, so every later slot shifts up by one. The static table
 * assigns slots, and the constructor casts what mapBindings collects into fields. The factories
 * either delegate to DataBindingUtil or inflate and check the root tag. mDirtyFlags is shared
 * under the instance lock by the invalidate, pending and execute methods; no variables exist, so
 * execution only resets it.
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

public class FragmentAccountWithdrawBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Root takes slot 0; ids occupy 1 to 9, with ll_sum at 3 pushing tv_account_sumin to 4 and
     * rcv_account to 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Every bit set initially; invalidateAll in the constructor sets it to 1.
     */
    private long mDirtyFlags = -1;
    public final LinearLayout llContent;
    public final LinearLayout llSum;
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
        sViewsWithIds.put(R.id.ll_sum, 3);
        sViewsWithIds.put(R.id.tv_account_sumin, 4);
        sViewsWithIds.put(R.id.tv_account_sumex, 5);
        sViewsWithIds.put(R.id.tv_account_ordersum, 6);
        sViewsWithIds.put(R.id.view_line, 7);
        sViewsWithIds.put(R.id.swipe_container, 8);
        sViewsWithIds.put(R.id.rcv_account, 9);
    }
    public FragmentAccountWithdrawBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 10 covers slots 0 to 9, so bindings[9] below is rcv_account.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.llContent = (LinearLayout) bindings[2];
        this.llSum = (LinearLayout) bindings[3];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag that bind verified, as the root has been located.
        this.mboundView0.setTag(null);
        this.rcvAccount = (RecyclerView) bindings[9];
        this.swipeContainer = (SwipeRefreshLayout) bindings[8];
        this.tvAccountOrdersum = (TextView) bindings[6];
        this.tvAccountSumex = (TextView) bindings[5];
        this.tvAccountSumin = (TextView) bindings[4];
        this.tvEmptyActivity = (TextView) bindings[1];
        this.viewLine = (View) bindings[7];
        // Records this binding on the root so DataBindingUtil can retrieve it from the view.
        setRootTag(root);
        // Queues the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock shared with hasPendingBindings and executeBindings so
                // those see it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending, so this is true from construction until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused, as no variable is declared.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any field, since super was given zero observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset in one locked step, so an invalidateAll arriving during a pass is
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentAccountWithdrawBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAccountWithdrawBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_account_withdraw under root and returns its binding,
        // attaching only if attachToRoot is true.
        return DataBindingUtil.<FragmentAccountWithdrawBinding>inflate(inflater, R.layout.fragment_account_withdraw, root, attachToRoot, bindingComponent);
    }
    public static FragmentAccountWithdrawBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAccountWithdrawBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check applies here too.
        return bind(inflater.inflate(R.layout.fragment_account_withdraw, null, false), bindingComponent);
    }
    public static FragmentAccountWithdrawBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAccountWithdrawBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root with a different tag, or none at all, throws before any slot is cast.
        if (!"layout/fragment_account_withdraw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAccountWithdrawBinding(bindingComponent, view);
    }
}

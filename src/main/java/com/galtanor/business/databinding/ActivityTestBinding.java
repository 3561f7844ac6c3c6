/*
 * Gives typed access to the views of the activity_test layout. The static id table assigns each
 * view a slot. The constructor has ViewDataBinding.mapBindings walk the inflated tree into an
 * array, then casts each slot into a public field. The inflate and bind factories are the only
 * ways shown to build an instance. mDirtyFlags is shared under the instance lock by invalidateAll,
 * hasPendingBindings and executeBindings; with no layout variables, executing only clears the
 * flags.
 */
package com.galtanor.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.calvonor.common.view.easeView.EaseTitleBar;
import com.galtanor.business.R;
import com.galtanor.business.widget.PullBackLayout;

public class ActivityTestBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array mapBindings returns; slot 0 holds the root, so the ids
     * here take 1 to 10.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll call narrows it to 1, and
     * executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1;
    public final ImageView btnCheckAll;
    public final Button btnPay;
    public final EaseTitleBar easeTitle;
    private final FrameLayout mboundView0;
    public final PullBackLayout pullBackLayout;
    public final RecyclerView rcvGood;
    public final RecyclerView rcvGoodType;
    public final RecyclerView rcvSelectGoods;
    public final RelativeLayout rlBottom;
    public final MaterialSearchView searchView;
    public final View viewLine;

    static {
        sViewsWithIds.put(R.id.rcv_good, 1);
        sViewsWithIds.put(R.id.rcv_good_type, 2);
        sViewsWithIds.put(R.id.rl_bottom, 3);
        sViewsWithIds.put(R.id.btn_check_all, 4);
        sViewsWithIds.put(R.id.btn_pay, 5);
        sViewsWithIds.put(R.id.easeTitle, 6);
        sViewsWithIds.put(R.id.search_view, 7);
        sViewsWithIds.put(R.id.view_line, 8);
        sViewsWithIds.put(R.id.pull_back_layout, 9);
        sViewsWithIds.put(R.id.rcv_select_goods, 10);
    }
    public ActivityTestBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 11 must exceed the highest slot, 10; rcv_select_goods maps to 10 in the table
        // and is read back as bindings[10] below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnCheckAll = (ImageView) bindings[4];
        this.btnPay = (Button) bindings[5];
        this.easeTitle = (EaseTitleBar) bindings[6];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag that bind checked, now that the root has been located.
        this.mboundView0.setTag(null);
        this.pullBackLayout = (PullBackLayout) bindings[9];
        this.rcvGood = (RecyclerView) bindings[1];
        this.rcvGoodType = (RecyclerView) bindings[2];
        this.rcvSelectGoods = (RecyclerView) bindings[10];
        this.rlBottom = (RelativeLayout) bindings[3];
        this.searchView = (MaterialSearchView) bindings[7];
        this.viewLine = (View) bindings[8];
        // Attaches this binding to the root view so DataBindingUtil can find it from the view
        // later.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock so hasPendingBindings and executeBindings on another
                // thread see it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, so this is true after construction or invalidateAll until
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variableId, as the layout declares no variable to receive it.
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
            // Reads and clears in one locked step, so an invalidateAll arriving afterwards sets
            // the flags again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityTestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_test under root and returns the binding for it, adding
        // the view to root only when attachToRoot is true.
        return DataBindingUtil.<ActivityTestBinding>inflate(inflater, R.layout.activity_test, root, attachToRoot, bindingComponent);
    }
    public static ActivityTestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTestBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then passes through bind, so the root tag is checked before
        // construction.
        return bind(inflater.inflate(R.layout.activity_test, null, false), bindingComponent);
    }
    public static ActivityTestBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTestBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout fails here, as does one with no tag, since equals(null) is
        // false; both throw instead of mis-casting slots.
        if (!"layout/activity_test_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTestBinding(bindingComponent, view);
    }
}

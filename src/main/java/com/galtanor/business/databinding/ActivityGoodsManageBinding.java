/*
 * Gives typed access to the views of the activity_goods_manage layout, whose root is a
 * FrameLayout. Fourteen ids map to slots 1 to 14, and mapBindings fills a 15-slot array from the
 * root. The constructor then casts each slot, including two RecyclerViews and a
 * MaterialSearchView, into a final public field. bind checks the root's layout tag before
 * constructing, and the inflate overloads reach either bind or DataBindingUtil.inflate. The dirty
 * flag, guarded by synchronized (this), is set by invalidateAll and cleared by executeBindings; no
 * variables or observed fields exist.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.calvonor.common.view.easeView.EaseTitleBar;
import com.galtanor.business.R;

public class ActivityGoodsManageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers do not follow the field order: easeTitle is at 10 and search_view at 11. The
     * largest slot, 14 (btn_add_good), matches the count 15 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btnAddGood;
    public final ImageView btnCheckAll;
    public final Button btnGoodAdd;
    public final Button btnGoodsAdd;
    public final Button btnGoodsRemove;
    public final EaseTitleBar easeTitle;
    public final FrameLayout flEmptyHint;
    public final LinearLayout llCheckAll;
    public final RecyclerView rcvGood;
    public final RecyclerView rcvGoodType;
    public final MaterialSearchView searchView;
    public final TextView tvEmptyHint;
    public final View viewLine;
    public final View viewPlaceholder;
    private long mDirtyFlags;
    private final FrameLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.view_line, 1);
        sViewsWithIds.put(R.id.rcv_good, 2);
        sViewsWithIds.put(R.id.rcv_good_type, 3);
        sViewsWithIds.put(R.id.ll_check_all, 4);
        sViewsWithIds.put(R.id.btn_check_all, 5);
        sViewsWithIds.put(R.id.view_placeholder, 6);
        sViewsWithIds.put(R.id.btn_goods_add, 7);
        sViewsWithIds.put(R.id.btn_goods_remove, 8);
        sViewsWithIds.put(R.id.btn_good_add, 9);
        sViewsWithIds.put(R.id.easeTitle, 10);
        sViewsWithIds.put(R.id.search_view, 11);
        sViewsWithIds.put(R.id.fl_empty_hint, 12);
        sViewsWithIds.put(R.id.tv_empty_hint, 13);
        sViewsWithIds.put(R.id.btn_add_good, 14);
    }

    public ActivityGoodsManageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // btn_check_all maps to 5 and is cast to ImageView, not Button, so that view must be an
        // ImageView or a subclass; rcv_good at 2 and rcv_good_type at 3 become the two
        // RecyclerViews.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btnAddGood = (Button) bindings[14];
        this.btnCheckAll = (ImageView) bindings[5];
        this.btnGoodAdd = (Button) bindings[9];
        this.btnGoodsAdd = (Button) bindings[7];
        this.btnGoodsRemove = (Button) bindings[8];
        this.easeTitle = (EaseTitleBar) bindings[10];
        this.flEmptyHint = (FrameLayout) bindings[12];
        this.llCheckAll = (LinearLayout) bindings[4];
        this.mDirtyFlags = -1L;
        this.mboundView0 = (FrameLayout) bindings[0];
        // Tag cleared after mapping; a repeat bind on this root then throws.
        this.mboundView0.setTag(null);
        this.rcvGood = (RecyclerView) bindings[2];
        this.rcvGoodType = (RecyclerView) bindings[3];
        this.searchView = (MaterialSearchView) bindings[11];
        this.tvEmptyHint = (TextView) bindings[13];
        this.viewLine = (View) bindings[1];
        this.viewPlaceholder = (View) bindings[6];
        setRootTag(root);
        // Links the root to this binding, then raises the flag and schedules the first rebind.
        invalidateAll();
    }

    public static ActivityGoodsManageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGoodsManageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout; anything else, an untagged view included,
        // reaches the RuntimeException.
        if ("layout/activity_goods_manage_0".equals(view.getTag())) {
            return new ActivityGoodsManageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static ActivityGoodsManageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGoodsManageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with a null parent and attachToParent false, so nothing is attached and the
        // root's layout params are not applied; bind then validates the tag.
        return bind(inflater.inflate(R.layout.activity_goods_manage, (ViewGroup) null, false), bindingComponent);
    }

    public static ActivityGoodsManageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGoodsManageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root and binds; with attachToParent true the new view is
        // added to root.
        return (ActivityGoodsManageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_goods_manage, root, attachToParent, bindingComponent);
    }

    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = this.mDirtyFlags != 0;
        }
        // Returned after leaving the lock; true while a rebind is owed.
        return pending;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any earlier value, the constructor's -1 included, becomes 1.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed objects were registered, so there is never a change to act on.
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused; the layout declares none.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resetting under the lock lets hasPendingBindings see false once this pass has run.
            this.mDirtyFlags = 0;
        }
    }
}

/*
 * Holds typed references to the views of the shop address layout: a title bar, an EditText, an
 * ImageView, a RecyclerView, two TextViews and a plain View. The static table gives each view id a
 * slot, mapBindings fills an eight-slot array from the inflated tree, and the constructor casts
 * each slot into its field. The layout declares no variables or expressions, so invalidateAll,
 * requestRebind and executeBindings only set and clear a flag and write nothing to any view.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvonor.common.view.easeView.EaseTitleBar;
import com.galtanor.business.R;

public class ActivityShopAddressBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no other bound layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings fills; slot 0 is kept for the root,
     * so the ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final EaseTitleBar easeTitle;
    public final EditText etAddressSearch;
    public final ImageView ivClear;
    /**
     * Private, so callers reach the root LinearLayout only through getRoot().
     */
    private final LinearLayout rootLayout;
    public final RecyclerView rcvAddress;
    public final TextView tvSearch;
    public final TextView tvTitle;
    public final View view;

    static {
        sViewsWithIds.put(R.id.easeTitle, 1);
        sViewsWithIds.put(R.id.et_address_search, 2);
        sViewsWithIds.put(R.id.iv_clear, 3);
        sViewsWithIds.put(R.id.tv_search, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.rcv_address, 7);
    }

    public ActivityShopAddressBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 8 covers slot 0 for the root plus slots 1 to 7 from sViewsWithIds.
        final Object[] bindings = mapBindings(
                bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.easeTitle = (EaseTitleBar) bindings[1];
        this.etAddressSearch = (EditText) bindings[2];
        this.ivClear = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag from the root after mapping, so the string that bind checks for no
        // longer sits on this view.
        this.rootLayout.setTag(null);
        this.rcvAddress = (RecyclerView) bindings[7];
        this.tvSearch = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[6];
        this.view = (View) bindings[5];
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, replacing it with 1
        // and scheduling the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout declares no variables.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The local copy is never read; taking and clearing the flags under the lock is what makes
        // hasPendingBindings return false afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityShopAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShopAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityShopAddressBinding) DataBindingUtil.inflate(inflater, R.layout.activity_shop_address, root, attachToRoot, bindingComponent);
    }

    public static ActivityShopAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShopAddressBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then goes through bind, so the root tag check
        // applies here too.
        return bind(inflater.inflate(R.layout.activity_shop_address, null, false), bindingComponent);
    }

    public static ActivityShopAddressBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShopAddressBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag; any other view, or one whose tag the constructor
        // has already cleared, fails here with a RuntimeException.
        if (!"layout/activity_shop_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopAddressBinding(bindingComponent, view);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}

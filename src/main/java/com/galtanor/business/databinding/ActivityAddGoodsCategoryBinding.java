/*
 * Connects the activity_add_goods_category layout to typed fields: a title bar, a LinearLayout, an
 * ImageView, a RecyclerView and a button, all under a RelativeLayout root. In the constructor
 * mapBindings fills six slots once, slot 0 with the root and slots 1 to 5 from the id table in the
 * static block, and the constructor casts each slot. With no variables the binding only tracks a
 * dirty flag, and bind refuses any view whose tag is not this layout's.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calvonor.common.view.easeView.EaseTitleBar;
import com.galtanor.business.R;

public class ActivityAddGoodsCategoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnAddCategory;
    @NonNull
    public final EaseTitleBar easeTitle;
    @NonNull
    public final ImageView ivPicPrompt;
    @NonNull
    public final LinearLayout llNoGoodsCategory;
    /**
     * Holds 1 while a rebind is pending and 0 after executeBindings; it is -1 only briefly during
     * construction.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView rcvGoodsCategory;

    public ActivityAddGoodsCategoryBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Six slots: the root plus the five ids registered below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, ActivityAddGoodsCategoryBinding.sIncludes, ActivityAddGoodsCategoryBinding.sViewsWithIds);
        this.btnAddCategory = (Button) bindings[5];
        this.easeTitle = (EaseTitleBar) bindings[1];
        this.ivPicPrompt = (ImageView) bindings[3];
        this.llNoGoodsCategory = (LinearLayout) bindings[2];
        // The root here is a RelativeLayout, so this cast fails if the layout's root becomes
        // another class.
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's plain tag, which held the string that bind compares.
        this.mboundView0.setTag(null);
        this.rcvGoodsCategory = (RecyclerView) bindings[4];
        this.setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // This layout has no variables, so each variable id is reported as not handled.
        return false;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are watched, so a field change never triggers a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            // Clearing the flags is the whole binding pass; afterwards hasPendingBindings returns
            // false until invalidateAll runs again.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityAddGoodsCategoryBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Delegates with the default DataBindingComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddGoodsCategoryBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityAddGoodsCategoryBinding) DataBindingUtil.inflate(inflater, R.layout.activity_add_goods_category, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAddGoodsCategoryBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddGoodsCategoryBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the view through bind so its tag is checked.
        return bind(inflater.inflate(R.layout.activity_add_goods_category, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAddGoodsCategoryBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddGoodsCategoryBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Any view not inflated from this layout, including one with a null tag, ends in the
        // RuntimeException below.
        if ("layout/activity_add_goods_category_0".equals(view.getTag())) {
            return new ActivityAddGoodsCategoryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // No included layouts. For example R.id.rcv_goods_category maps to 4, read back as
        // bindings[4] and cast to RecyclerView; every index must match its cast.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.easeTitle, 1);
        ActivityAddGoodsCategoryBinding.sViewsWithIds.put(R.id.ll_no_goods_category, 2);
        ActivityAddGoodsCategoryBinding.sViewsWithIds.put(R.id.iv_pic_prompt, 3);
        ActivityAddGoodsCategoryBinding.sViewsWithIds.put(R.id.rcv_goods_category, 4);
        ActivityAddGoodsCategoryBinding.sViewsWithIds.put(R.id.btn_add_category, 5);
    }
}

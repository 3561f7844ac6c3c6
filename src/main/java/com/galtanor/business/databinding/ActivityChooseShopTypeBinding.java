/*
 * Gives callers typed access to the five identified views of the activity_choose_shop_type layout,
 * among them a ViewPager, a dots container and a grid. Callers use inflate() or bind(). Both build
 * the binding through the constructor, which maps six slots (root plus five views) in one tree
 * walk and marks the binding dirty. Invalidation and binding passes only set and clear a
 * lock-guarded dirty flag, because the layout declares no variables or observable fields.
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

public class ActivityChooseShopTypeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 5 to the identified views; slot 0 belongs to the root LinearLayout, so
     * mapBindings is asked for 6 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.easeTitle, 1);
        sViewsWithIds.put(R.id.vp_ad, 2);
        sViewsWithIds.put(R.id.ll_dots, 3);
        sViewsWithIds.put(R.id.gv_shop_type, 4);
        sViewsWithIds.put(R.id.btn_next, 5);
    }

    // views
    @NonNull
    public final android.widget.Button btnNext;
    @NonNull
    public final com.calvonor.common.view.easeView.EaseTitleBar easeTitle;
    @NonNull
    public final com.calvonor.common.commonwidget.FixedGridView gvShopType;
    @NonNull
    public final android.widget.LinearLayout llDots;
    /**
     * Root LinearLayout held privately from slot 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v4.view.ViewPager vpAd;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityChooseShopTypeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills all six slots in one pass; the casts below fail with ClassCastException if a slot
        // holds another view type, for example, slot 2 must be a ViewPager.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnNext = (android.widget.Button) bindings[5];
        this.easeTitle = (com.calvonor.common.view.easeView.EaseTitleBar) bindings[1];
        this.gvShopType = (com.calvonor.common.commonwidget.FixedGridView) bindings[4];
        this.llDots = (android.widget.LinearLayout) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removing the layout tag means a second bind() on this root fails its tag check.
        this.mboundView0.setTag(null);
        this.vpAd = (android.support.v4.view.ViewPager) bindings[2];
        setRootTag(root);
        // Changes the flag from all ones to 1 and requests the first rebind, so hasPendingBindings
        // is true right after construction.
        invalidateAll();
    }

    /**
     * Sets bit 0x1, the only flag bit used here, and defers executeBindings through requestRebind.
     */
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

    /**
     * Every variableId is refused with false, since no variable is declared for this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            return variableSet;
    }

    /**
     * Nothing is observed, so no change can mark the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    /**
     * Clears the flag under the lock in the same step that reads it, so an invalidation after the
     * read leaves the flag set for a later pass.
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
    public static ActivityChooseShopTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChooseShopTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityChooseShopTypeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_choose_shop_type, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityChooseShopTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflating without a parent leaves the root's layout_ attributes unresolved against any
     * container; bind() then verifies the tag.
     */
    @NonNull
    public static ActivityChooseShopTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_choose_shop_type, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityChooseShopTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A tag other than this layout's exact tag, or no tag at all, throws a RuntimeException
     * quoting the tag found.
     */
    @NonNull
    public static ActivityChooseShopTypeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_choose_shop_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChooseShopTypeBinding(bindingComponent, view);
    }
}

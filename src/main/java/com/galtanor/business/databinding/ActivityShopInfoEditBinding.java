/*
 * Wraps the inflated shop-info edit layout in one object with a typed field per view. The
 * constructor walks the view tree once, puts each view with a listed id into a numbered slot, and
 * casts those slots into the fields. The static inflate and bind methods are how callers get an
 * instance, and bind refuses any root not tagged for this layout. No variables or expressions are
 * bound, so a rebind pass does nothing except clear the dirty flag that invalidateAll sets.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvonor.common.view.CircleImageView;
import com.calvonor.common.view.easeView.EaseTitleBar;
import com.galtanor.business.R;

public class ActivityShopInfoEditBinding extends ViewDataBinding {

    /**
     * No included layouts are registered, so mapBindings has no nested bindings to create for this
     * tree.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills, and each slot number must
     * match the index the constructor casts from. For example, R.id.et_send_price goes to slot 6,
     * and slot 6 becomes etSendPrice.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.easeTitle, 1);
        sViewsWithIds.put(R.id.iv_shop_logo, 2);
        sViewsWithIds.put(R.id.et_store_name, 3);
        sViewsWithIds.put(R.id.et_store_notice, 4);
        sViewsWithIds.put(R.id.et_store_express, 5);
        sViewsWithIds.put(R.id.et_send_price, 6);
        sViewsWithIds.put(R.id.tv_store_address, 7);
        sViewsWithIds.put(R.id.et_store_phone, 8);
        sViewsWithIds.put(R.id.tv_shop_open_time, 9);
        sViewsWithIds.put(R.id.tv_shop_close_time, 10);
    }
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 0x1. Bit 0 is the only flag in use.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final EaseTitleBar easeTitle;
    @NonNull
    public final EditText etSendPrice;
    @NonNull
    public final EditText etStoreExpress;
    @NonNull
    public final EditText etStoreName;
    @NonNull
    public final EditText etStoreNotice;
    @NonNull
    public final EditText etStorePhone;
    @NonNull
    public final CircleImageView ivShopLogo;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Typed as Button to match the view in the layout. If the layout held another view type at
     * this id, the cast in the constructor would throw.
     */
    @NonNull
    public final Button tvShopCloseTime;
    @NonNull
    public final Button tvShopOpenTime;
    @NonNull
    public final TextView tvStoreAddress;

    /**
     * Needs the root of an inflated activity_shop_info_edit tree, which the bind overloads check
     * before calling here.
     */
    public ActivityShopInfoEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree once and returns 11 slots: 0 for the root and 1 to 10 for the ids above.
        // Each cast below therefore picks its view by index rather than by a separate lookup per
        // field.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.easeTitle = (EaseTitleBar) bindings[1];
        this.etSendPrice = (EditText) bindings[6];
        this.etStoreExpress = (EditText) bindings[5];
        this.etStoreName = (EditText) bindings[3];
        this.etStoreNotice = (EditText) bindings[4];
        this.etStorePhone = (EditText) bindings[8];
        this.ivShopLogo = (CircleImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked, now that the root has been mapped.
        this.mboundView0.setTag(null);
        this.tvShopCloseTime = (Button) bindings[10];
        this.tvShopOpenTime = (Button) bindings[9];
        this.tvStoreAddress = (TextView) bindings[7];
        // Links the root view to this binding object, so the binding can be found again from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the flags to bit 0 only and then asks the base class to schedule a rebind. The write
     * is locked because executeBindings reads and clears the same field.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until an executeBindings pass sets the flags to 0, and again
     * after each invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id is refused and false is returned whatever
     * object is passed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
        return variableSet;
    }

    /**
     * No observable fields are tracked, so a change notification never leads to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }



    /**
     * Takes and clears the flags in one locked step. With no expressions to evaluate, a pass
     * writes nothing to the views and only ends the pending state.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static ActivityShopInfoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to DataBindingUtil, which inflates R.layout.activity_shop_info_edit under the
     * given parent, attaching only when attachToRoot is true.
     */
    @NonNull
    public static ActivityShopInfoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityShopInfoEditBinding)DataBindingUtil.inflate(inflater, R.layout.activity_shop_info_edit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityShopInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then binds the result, so the caller must add
     * getRoot() to a container itself.
     */
    @NonNull
    public static ActivityShopInfoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_shop_info_edit, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityShopInfoEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopInfoEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, fails this check and throws a
        // RuntimeException that shows the tag it found.
        if (!"layout/activity_shop_info_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopInfoEditBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

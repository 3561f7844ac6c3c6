/*
 * Gives typed access to the views of the shop-info status screen: a title bar, a hint image and
 * text, and two buttons under a RelativeLayout root. The constructor fills six slots from one walk
 * of the tree and copies them into the fields. Instances come from the static inflate or bind
 * methods, and bind checks the root's layout tag first. Nothing is bound to data, so the dirty
 * flag only records whether a rebind pass is still due.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvonor.common.view.easeView.EaseTitleBar;
import com.galtanor.business.R;

public class ActivityShopInfoStatusBinding extends ViewDataBinding {

    /**
     * No included layouts, so no nested bindings are built.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings. For example, R.id.btn_operateTwo is stored in slot 5,
     * which the constructor casts to btnOperateTwo.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.easeTitle, 1);
        sViewsWithIds.put(R.id.iv_hint, 2);
        sViewsWithIds.put(R.id.tv_hint, 3);
        sViewsWithIds.put(R.id.btn_operateOne, 4);
        sViewsWithIds.put(R.id.btn_operateTwo, 5);
    }
    /**
     * All bits set at first so the binding reads as pending. The constructor's invalidateAll then
     * leaves only bit 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final Button btnOperateOne;
    @NonNull
    public final Button btnOperateTwo;
    @NonNull
    public final EaseTitleBar easeTitle;
    @NonNull
    public final ImageView ivHint;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvHint;

    /**
     * The root must be an inflated activity_shop_info_status tree, as the bind overloads check.
     */
    public ActivityShopInfoStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: slot 0 is the RelativeLayout root and slots 1 to 5 come from the id table
        // above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnOperateOne = (Button) bindings[4];
        this.btnOperateTwo = (Button) bindings[5];
        this.easeTitle = (EaseTitleBar) bindings[1];
        this.ivHint = (ImageView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the layout marker tag that bind matched on.
        this.mboundView0.setTag(null);
        this.tvHint = (TextView) bindings[3];
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0 under the lock shared with executeBindings, then requests a rebind pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings clears the flags to 0.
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
     * No variables exist in this layout, so any id returns false and the object is ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
        return variableSet;
    }

    /**
     * Nothing is observed, so field changes never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }



    /**
     * Reads and zeroes the flags atomically. No view properties depend on them, so a pass only
     * clears the pending state.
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
    public static ActivityShopInfoStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopInfoStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityShopInfoStatusBinding)DataBindingUtil.inflate(inflater, R.layout.activity_shop_info_status, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityShopInfoStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached from any parent and then runs the tag check in bind.
     */
    @NonNull
    public static ActivityShopInfoStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_shop_info_status, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityShopInfoStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopInfoStatusBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException with the actual tag when the view is not this layout's root.
        if (!"layout/activity_shop_info_status_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopInfoStatusBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

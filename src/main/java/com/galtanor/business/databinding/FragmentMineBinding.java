/*
 * Maps the root LinearLayout and five identified views of fragment_mine, including a
 * CircleImageView and a FixedGridView, onto final fields. A caller gets an instance from an
 * inflate overload or from bind, which demands the layout tag before the constructor runs. The
 * constructor asks mapBindings for six slots, casts each into its field, clears the root tag,
 * registers the binding and invalidates it, after which only the lock-guarded mDirtyFlags changes.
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

/**
 * Holds typed references to the views of fragment_mine. No variables are declared.
 */
public class FragmentMineBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five IDs in slots 1 to 5; rlShop at 1 and gvShopType at 5 mark the range.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_shop, 1);
        sViewsWithIds.put(R.id.iv_shop_photo_bg, 2);
        sViewsWithIds.put(R.id.civ_shop, 3);
        sViewsWithIds.put(R.id.tv_shop_name, 4);
        sViewsWithIds.put(R.id.gv_shop_type, 5);
    }
    @NonNull
    public final com.calvonor.common.view.CircleImageView civShop;
    @NonNull
    public final com.calvonor.common.commonwidget.FixedGridView gvShopType;
    @NonNull
    public final android.widget.ImageView ivShopPhotoBg;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlShop;
    @NonNull
    public final android.widget.TextView tvShopName;
    private long mDirtyFlags = -1;
    public FragmentMineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six entries: slot 0 for the root plus the five mapped slots ending at index 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.civShop = (com.calvonor.common.view.CircleImageView) bindings[3];
        // Slot 5 holds gvShopType because R.id.gv_shop_type was put at 5 in the static table.
        this.gvShopType = (com.calvonor.common.commonwidget.FixedGridView) bindings[5];
        this.ivShopPhotoBg = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once the root tag is cleared, bind on this same view no longer finds the tag and throws.
        this.mboundView0.setTag(null);
        this.rlShop = (android.widget.RelativeLayout) bindings[1];
        this.tvShopName = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value 0x1 replaces whatever was stored, including the -1 start, and stays until
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any nonzero flags, with no per-field bits to inspect.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every id with false.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields passed to the base constructor, no field change is handled.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clears the pending state in the same locked step that reads it.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentMineBinding>inflate(inflater, R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and hands the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_mine, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any mismatch, including a null tag, throws RuntimeException showing the tag found.
        if (!"layout/fragment_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMineBinding(bindingComponent, view);
    }
}

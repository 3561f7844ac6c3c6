/*
 * Binds the activity_goods_search layout to fixed view references, with no variables or observable
 * fields. The constructor maps the root and ten ID-tagged views once, and public final fields
 * expose them. Instances come from the inflate overloads, or from bind on a view inflated
 * elsewhere; bind checks the root's layout tag before the constructor runs. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under this object's lock: invalidateAll
 * sets it and requests a rebind, and executeBindings takes and clears it.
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

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.calvonor.common.view.easeView.EaseTitleBar;
import com.galtanor.business.R;

public class ActivityGoodsSearchBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each resource ID to its slot in the array that mapBindings fills. The ten entries use
     * slots 1 to 10, which leaves slot 0 for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rcv_good, 1);
        sViewsWithIds.put(R.id.rcv_good_type, 2);
        sViewsWithIds.put(R.id.ll_check_all, 3);
        sViewsWithIds.put(R.id.btn_check_all, 4);
        sViewsWithIds.put(R.id.view_placeholder, 5);
        sViewsWithIds.put(R.id.btn_goods_add, 6);
        sViewsWithIds.put(R.id.btn_goods_remove, 7);
        sViewsWithIds.put(R.id.btn_good_add, 8);
        sViewsWithIds.put(R.id.easeTitle, 9);
        sViewsWithIds.put(R.id.search_view, 10);
    }

    // views
    public final ImageView btnCheckAll;
    public final Button btnGoodAdd;
    public final Button btnGoodsAdd;
    public final Button btnGoodsRemove;
    public final EaseTitleBar easeTitle;
    public final LinearLayout llCheckAll;
    private final FrameLayout mboundView0;
    public final RecyclerView rcvGood;
    public final RecyclerView rcvGoodType;
    public final MaterialSearchView searchView;
    public final View viewPlaceholder;

    public ActivityGoodsSearchBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 passed on is the count of observed local fields, which fits onFieldChange having
        // no cases.
        super(bindingComponent, root, 0);

        // The 11 slots are the root at slot 0 plus the ten IDs. An ID not found in the inflated
        // tree leaves its slot null, so its field is null too.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnCheckAll = (ImageView) bindings[4];
        this.btnGoodAdd = (Button) bindings[8];
        this.btnGoodsAdd = (Button) bindings[6];
        this.btnGoodsRemove = (Button) bindings[7];
        this.easeTitle = (EaseTitleBar) bindings[9];
        this.llCheckAll = (LinearLayout) bindings[3];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag that bind() checked, now that mapping has used it.
        this.mboundView0.setTag(null);
        this.rcvGood = (RecyclerView) bindings[1];
        this.rcvGoodType = (RecyclerView) bindings[2];
        this.searchView = (MaterialSearchView) bindings[10];
        this.viewPlaceholder = (View) bindings[5];
        setRootTag(root);
        // The field initializer set every flag bit once super returned. This replaces that value
        // with 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from invalidateAll until executeBindings swaps the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist for this layout, so any variableId gets false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing happen in one locked step, so an invalidateAll from another
            // thread is not lost between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityGoodsSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGoodsSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityGoodsSearchBinding) DataBindingUtil.inflate(inflater, R.layout.activity_goods_search, root,
                attachToRoot, bindingComponent);
    }

    public static ActivityGoodsSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGoodsSearchBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent, no layout params are built for the root. The result then goes
        // through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_goods_search, null, false), bindingComponent);
    }

    public static ActivityGoodsSearchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGoodsSearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // Calling equals on the literal means a null tag fails this check instead of throwing a
        // NullPointerException, and the message prints it as null.
        if (!"layout/activity_goods_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGoodsSearchBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Gives an activity typed handles to the views of the activity_detail_delivery_cut layout, each
 * found once when the binding is built. Every static inflate or bind overload ends in the
 * constructor. The constructor fills the fields from an index array built by mapBindings, stores
 * the binding on the root view and queues a first rebind. The dirty-flag word is the only mutable
 * state: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each
 * under the object's lock. The binding accepts no variables, so it only holds view references.
 */
package com.galtanor.business.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.galtanor.business.R;

public class ActivityDetailDeliveryCutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 holds the root
     * view, which has no entry here, so the slots run from 1 to 15.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.easeTitle, 1);
        sViewsWithIds.put(R.id.view_blank, 2);
        sViewsWithIds.put(R.id.et_reduce_full_price, 3);
        sViewsWithIds.put(R.id.et_reduce_sub_price, 4);
        sViewsWithIds.put(R.id.rg_opening_time, 5);
        sViewsWithIds.put(R.id.rb_all_time, 6);
        sViewsWithIds.put(R.id.rb_custom_time, 7);
        sViewsWithIds.put(R.id.view_lineOne, 8);
        sViewsWithIds.put(R.id.ll_time_start, 9);
        sViewsWithIds.put(R.id.tv_time_start, 10);
        sViewsWithIds.put(R.id.view_lineTwo, 11);
        sViewsWithIds.put(R.id.ll_time_end, 12);
        sViewsWithIds.put(R.id.tv_time_end, 13);
        sViewsWithIds.put(R.id.tv_activity_create_time, 14);
        sViewsWithIds.put(R.id.btn_next, 15);
    }
    // views
    public final android.widget.Button btnNext;
    public final com.calvonor.common.view.easeView.EaseTitleBar easeTitle;
    public final android.widget.EditText etReduceFullPrice;
    public final android.widget.EditText etReduceSubPrice;
    public final android.widget.LinearLayout llTimeEnd;
    public final android.widget.LinearLayout llTimeStart;
    /**
     * Holds the root view, kept private so its layout marker tag can be cleared in the
     * constructor.
     */
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.RadioButton rbAllTime;
    public final android.widget.RadioButton rbCustomTime;
    public final android.widget.RadioGroup rgOpeningTime;
    public final android.widget.TextView tvActivityCreateTime;
    public final android.widget.TextView tvTimeEnd;
    public final android.widget.TextView tvTimeStart;
    public final android.view.View viewBlank;
    public final android.view.View viewLineOne;
    public final android.view.View viewLineTwo;

    public ActivityDetailDeliveryCutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 16 is the highest slot number plus one; a new id given slot 16 would fall outside
        // the array unless this count is raised.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        // Each cast must match the widget type the layout uses for that id, or construction fails
        // with a ClassCastException.
        this.btnNext = (android.widget.Button) bindings[15];
        this.easeTitle = (com.calvonor.common.view.easeView.EaseTitleBar) bindings[1];
        this.etReduceFullPrice = (android.widget.EditText) bindings[3];
        this.etReduceSubPrice = (android.widget.EditText) bindings[4];
        this.llTimeEnd = (android.widget.LinearLayout) bindings[12];
        this.llTimeStart = (android.widget.LinearLayout) bindings[9];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the "layout/activity_detail_delivery_cut_0" marker that bind checked, so the
        // marker does not stay on the root after binding.
        this.mboundView0.setTag(null);
        this.rbAllTime = (android.widget.RadioButton) bindings[6];
        this.rbCustomTime = (android.widget.RadioButton) bindings[7];
        this.rgOpeningTime = (android.widget.RadioGroup) bindings[5];
        this.tvActivityCreateTime = (android.widget.TextView) bindings[14];
        this.tvTimeEnd = (android.widget.TextView) bindings[13];
        this.tvTimeStart = (android.widget.TextView) bindings[10];
        this.viewBlank = (android.view.View) bindings[2];
        this.viewLineOne = (android.view.View) bindings[8];
        this.viewLineTwo = (android.view.View) bindings[11];
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it later
        // from that view.
        setRootTag(root);
        // Runs after every field is assigned, so the first executeBindings pass is queued only
        // once the views are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses; setting it marks everything stale
                // before requestRebind queues executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and resets the flags in one locked step, so an invalidateAll that arrives during a
        // pass is kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Passes the app-wide default DataBindingComponent, which is null when none has been set.
     */
    public static ActivityDetailDeliveryCutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDetailDeliveryCutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root and builds this binding from it; when
        // attachToRoot is false, root only supplies layout parameters.
        return android.databinding.DataBindingUtil.<ActivityDetailDeliveryCutBinding>inflate(inflater, com.galtanor.business.R.layout.activity_detail_delivery_cut, root, attachToRoot, bindingComponent);
    }
    public static ActivityDetailDeliveryCutBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDetailDeliveryCutBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent, the root element's layout_ attributes are not turned into layout
        // parameters, and the new view still goes through bind's tag check.
        return bind(inflater.inflate(com.galtanor.business.R.layout.activity_detail_delivery_cut, null, false), bindingComponent);
    }
    public static ActivityDetailDeliveryCutBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDetailDeliveryCutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout, such as one tagged "layout/activity_discount_0", fails here,
        // and so does an untagged view; that case gives the message "view tag isn't correct on
        // view:null".
        if (!"layout/activity_detail_delivery_cut_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDetailDeliveryCutBinding(bindingComponent, view);
    }
}

/*
 * Gives typed, public references to the views of the activity_reduce_delivery layout. The view set
 * and slot numbering are the same as in ActivityReduceBinding, but this class is tied to its own
 * layout id and marker tag. The static inflate overloads lead either to DataBindingUtil or to
 * bind, which checks the root's tag before the constructor maps views into fields. With no layout
 * variables, the dirty-flag methods only track whether a rebind is pending.
 */
package com.galtanor.business.databinding;

import android.view.View;

import com.galtanor.business.R;

public class ActivityReduceDeliveryBinding extends android.databinding.ViewDataBinding {

    /**
     * Null since the layout has no included bound layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * View id to array slot table used by mapBindings; the root takes slot 0, so the ids occupy 1
     * to 13.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.easeTitle, 1);
        sViewsWithIds.put(R.id.et_reduce_full_price, 2);
        sViewsWithIds.put(R.id.et_reduce_sub_price, 3);
        sViewsWithIds.put(R.id.rg_activity_time, 4);
        sViewsWithIds.put(R.id.rb_all_time, 5);
        sViewsWithIds.put(R.id.rb_custom_time, 6);
        sViewsWithIds.put(R.id.view_lineOne, 7);
        sViewsWithIds.put(R.id.ll_time_start, 8);
        sViewsWithIds.put(R.id.tv_time_start, 9);
        sViewsWithIds.put(R.id.view_lineTwo, 10);
        sViewsWithIds.put(R.id.ll_time_end, 11);
        sViewsWithIds.put(R.id.tv_time_end, 12);
        sViewsWithIds.put(R.id.btn_next, 13);
    }
    // views
    public final android.widget.Button btnNext;
    public final com.calvonor.common.view.easeView.EaseTitleBar easeTitle;
    public final android.widget.EditText etReduceFullPrice;
    public final android.widget.EditText etReduceSubPrice;
    public final android.widget.LinearLayout llTimeEnd;
    public final android.widget.LinearLayout llTimeStart;
    /**
     * Root LinearLayout from slot 0; it is touched only to reset its tag.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RadioButton rbAllTime;
    public final android.widget.RadioButton rbCustomTime;
    public final android.widget.RadioGroup rgActivityTime;
    public final android.widget.TextView tvTimeEnd;
    public final android.widget.TextView tvTimeStart;
    public final View viewLineOne;
    public final View viewLineTwo;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Entered from bind once the tag has matched; every public view field is final and set here
     * once.
     */
    public ActivityReduceDeliveryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observable fields (0) are registered with the base class.
        super(bindingComponent, root, 0);
        // An array of 14 fits the root at index 0 and the 13 mapped ids; a table entry with slot
        // 14 or above would need a larger size here.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnNext = (android.widget.Button) bindings[13];
        this.easeTitle = (com.calvonor.common.view.easeView.EaseTitleBar) bindings[1];
        this.etReduceFullPrice = (android.widget.EditText) bindings[2];
        this.etReduceSubPrice = (android.widget.EditText) bindings[3];
        this.llTimeEnd = (android.widget.LinearLayout) bindings[11];
        this.llTimeStart = (android.widget.LinearLayout) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The marker tag served only to recognise the root, so it is cleared, and setRootTag then
        // attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.rbAllTime = (android.widget.RadioButton) bindings[5];
        this.rbCustomTime = (android.widget.RadioButton) bindings[6];
        this.rgActivityTime = (android.widget.RadioGroup) bindings[4];
        this.tvTimeEnd = (android.widget.TextView) bindings[12];
        this.tvTimeStart = (android.widget.TextView) bindings[9];
        this.viewLineOne = (android.view.View) bindings[7];
        this.viewLineTwo = (android.view.View) bindings[10];
        setRootTag(root);
        // Leaves one rebind pending from the start.
        invalidateAll();
    }

    /**
     * Writes just the single flag bit 0x1 and then schedules executeBindings through
     * requestRebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while any flag bit is set, which includes the initial -1L value until the first
     * executeBindings.
     */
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
     * Without declared variables, no id is accepted and false is always returned.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copying and zeroing the flags under one lock keeps a rebind requested meanwhile from being
     * lost; no view values follow from variables, so nothing is written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityReduceDeliveryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates R.layout.activity_reduce_delivery through DataBindingUtil, attaching to root only
     * when attachToRoot is true.
     */
    public static ActivityReduceDeliveryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityReduceDeliveryBinding>inflate(inflater, R.layout.activity_reduce_delivery, root, attachToRoot, bindingComponent);
    }
    public static ActivityReduceDeliveryBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Parentless inflation whose result must still pass the tag check in bind.
     */
    public static ActivityReduceDeliveryBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_reduce_delivery, null, false), bindingComponent);
    }
    public static ActivityReduceDeliveryBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The tag must be exactly "layout/activity_reduce_delivery_0"; a mismatch or a null tag raises
     * a RuntimeException that shows the tag found, and a null view raises NullPointerException.
     */
    public static ActivityReduceDeliveryBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_reduce_delivery_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReduceDeliveryBinding(bindingComponent, view);
    }
}

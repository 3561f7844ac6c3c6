/*
 * Holds typed references to the views of the activity_full_cut_detail layout. A static table maps
 * fifteen view ids to slots 1 to 15. The constructor has mapBindings fill a 16-slot array from the
 * root and casts each slot into a public field, with the root RelativeLayout in slot 0. The
 * inflate overloads and bind all end in that constructor, and bind runs it only after checking the
 * root's layout tag. mDirtyFlags is the only mutable state: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it, each under the instance lock.
 */
package com.galtanor.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvonor.common.view.easeView.EaseTitleBar;
import com.galtanor.business.R;

public class ActivityFullCutDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each R view id to its slot in the array from mapBindings; every value must stay below
     * the 16 slots the constructor asks for, and slot 0 is kept for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btnNext;
    public final EaseTitleBar easeTitle;
    public final EditText etReduceFullPrice;
    public final EditText etReduceSubPrice;
    public final LinearLayout llTimeEnd;
    public final LinearLayout llTimeStart;
    public final RadioButton rbAllTime;
    public final RadioButton rbCustomTime;
    public final RadioGroup rgOpeningTime;
    public final TextView tvActivityCreateTime;
    public final TextView tvTimeEnd;
    public final TextView tvTimeStart;
    public final View viewBlank;
    public final View viewLineOne;
    public final View viewLineTwo;
    /**
     * Pending-rebind flags; the code only ever stores -1, 1 or 0 here, and any nonzero value
     * counts as pending.
     */
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;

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

    public ActivityFullCutDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One pass over the tree under root. R.id.btn_next maps to 15, so bindings[15] becomes
        // btnNext below. If the layout changes a view's type, the matching cast throws
        // ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btnNext = (Button) bindings[15];
        this.easeTitle = (EaseTitleBar) bindings[1];
        this.etReduceFullPrice = (EditText) bindings[3];
        this.etReduceSubPrice = (EditText) bindings[4];
        this.llTimeEnd = (LinearLayout) bindings[12];
        this.llTimeStart = (LinearLayout) bindings[9];
        this.mDirtyFlags = -1L;
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag on the root after mapping, so calling bind again on this view sees
        // a null tag and throws.
        this.mboundView0.setTag(null);
        this.rbAllTime = (RadioButton) bindings[6];
        this.rbCustomTime = (RadioButton) bindings[7];
        this.rgOpeningTime = (RadioGroup) bindings[5];
        this.tvActivityCreateTime = (TextView) bindings[14];
        this.tvTimeEnd = (TextView) bindings[13];
        this.tvTimeStart = (TextView) bindings[10];
        this.viewBlank = (View) bindings[2];
        this.viewLineOne = (View) bindings[8];
        this.viewLineTwo = (View) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites whatever was pending, including the constructor's -1; the lock orders
            // this write against the read-and-clear in executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound by expression, so a rebind only resets the flag; afterwards
            // hasPendingBindings returns false until the next invalidateAll.
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityFullCutDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        return ActivityFullCutDetailBinding.inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFullCutDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityFullCutDetailBinding>inflate(inflater, R.layout.activity_full_cut_detail, root, attachToParent, bindingComponent);
    }

    public static ActivityFullCutDetailBinding inflate(LayoutInflater inflater) {
        return ActivityFullCutDetailBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFullCutDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's XML layout params are not resolved against one,
        // then reuses bind for the tag check.
        return ActivityFullCutDetailBinding.bind(inflater.inflate(R.layout.activity_full_cut_detail, null, false), bindingComponent);
    }

    public static ActivityFullCutDetailBinding bind(View view) {
        return ActivityFullCutDetailBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFullCutDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // equals is called on the literal, so an untagged view fails the check rather than
        // throwing NullPointerException, and the message shows null.
        if (!"layout/activity_full_cut_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFullCutDetailBinding(bindingComponent, view);
    }
}

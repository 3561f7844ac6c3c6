/*
 * Binds the activity_full_present layout. Eighteen view ids map to slots 1 to 18 of a 19-slot
 * array that mapBindings fills from the root. The constructor casts each slot into a public field,
 * with the root LinearLayout in slot 0. Both bind overloads and all inflate overloads lead to that
 * constructor, using DataBindingUtil's default component when none is given. A single dirty flag,
 * touched only inside synchronized (this), is raised by invalidateAll and lowered by
 * executeBindings. No variables or observed fields are bound, so a rebind leaves the views as
 * inflated.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calvonor.common.view.easeView.EaseTitleBar;
import com.galtanor.business.R;

public class ActivityFullPresentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table read by mapBindings; the highest value, 18 for btn_next, fixes the array
     * size of 19 the constructor passes.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btnNext;
    public final EaseTitleBar easeTitle;
    public final LinearLayout llBuyResult;
    public final LinearLayout llPresentResult;
    public final LinearLayout llTimeEnd;
    public final LinearLayout llTimeStart;
    public final RadioButton rbAllTime;
    public final RadioButton rbCustomTime;
    public final RadioButton rbFpresent;
    public final RadioButton rbPresent;
    public final RadioGroup rgActivityTime;
    public final RadioGroup rgPresent;
    public final TextView tvBuyResult;
    public final TextView tvPresentResult;
    public final TextView tvTimeEnd;
    public final TextView tvTimeStart;
    public final View viewLineOne;
    public final View viewLineTwo;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.easeTitle, 1);
        sViewsWithIds.put(R.id.ll_present_result, 2);
        sViewsWithIds.put(R.id.tv_present_result, 3);
        sViewsWithIds.put(R.id.rg_activity_time, 4);
        sViewsWithIds.put(R.id.rb_all_time, 5);
        sViewsWithIds.put(R.id.rb_custom_time, 6);
        sViewsWithIds.put(R.id.view_lineOne, 7);
        sViewsWithIds.put(R.id.ll_time_start, 8);
        sViewsWithIds.put(R.id.tv_time_start, 9);
        sViewsWithIds.put(R.id.view_lineTwo, 10);
        sViewsWithIds.put(R.id.ll_time_end, 11);
        sViewsWithIds.put(R.id.tv_time_end, 12);
        sViewsWithIds.put(R.id.rg_present, 13);
        sViewsWithIds.put(R.id.rb_fpresent, 14);
        sViewsWithIds.put(R.id.rb_present, 15);
        sViewsWithIds.put(R.id.ll_buy_result, 16);
        sViewsWithIds.put(R.id.tv_buy_result, 17);
        sViewsWithIds.put(R.id.btn_next, 18);
    }

    public ActivityFullPresentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The two radio groups land in separate slots. rg_activity_time is at 4 and rg_present at
        // 13, so rgActivityTime is bindings[4] and rgPresent is bindings[13]; their buttons sit at
        // 5, 6 and 14, 15.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.btnNext = (Button) bindings[18];
        this.easeTitle = (EaseTitleBar) bindings[1];
        this.llBuyResult = (LinearLayout) bindings[16];
        this.llPresentResult = (LinearLayout) bindings[2];
        this.llTimeEnd = (LinearLayout) bindings[11];
        this.llTimeStart = (LinearLayout) bindings[8];
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        // After this the root carries no plain tag, so a later bind on the same view fails its tag
        // check.
        this.mboundView0.setTag(null);
        this.rbAllTime = (RadioButton) bindings[5];
        this.rbCustomTime = (RadioButton) bindings[6];
        this.rbFpresent = (RadioButton) bindings[14];
        this.rbPresent = (RadioButton) bindings[15];
        this.rgActivityTime = (RadioGroup) bindings[4];
        this.rgPresent = (RadioGroup) bindings[13];
        this.tvBuyResult = (TextView) bindings[17];
        this.tvPresentResult = (TextView) bindings[3];
        this.tvTimeEnd = (TextView) bindings[12];
        this.tvTimeStart = (TextView) bindings[9];
        this.viewLineOne = (View) bindings[7];
        this.viewLineTwo = (View) bindings[10];
        setRootTag(root);
        // Links the root to this binding, then marks it dirty and schedules a first pass.
        invalidateAll();
    }

    public static ActivityFullPresentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFullPresentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; a root from another layout, or one
        // already bound here, falls through to the exception.
        if ("layout/activity_full_present_0".equals(view.getTag())) {
            return new ActivityFullPresentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static ActivityFullPresentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFullPresentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent is given, so the root's XML layout params go unused; the inflated view then
        // passes through bind.
        return bind(inflater.inflate(R.layout.activity_full_present, (ViewGroup) null, false), bindingComponent);
    }

    public static ActivityFullPresentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFullPresentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent, DataBindingComponent bindingComponent) {
        return (ActivityFullPresentBinding) DataBindingUtil.inflate(inflater, R.layout.activity_full_present, root, attachToParent, bindingComponent);
    }

    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            // Copied out under the lock; nonzero means a rebind is still owed.
            pending = this.mDirtyFlags != 0;
        }
        return pending;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag to 1 whatever it held, then asks the base class to schedule a pass
            // that ends in executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // super was given 0 observable fields, so there is nothing to report and false is
        // returned.
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Reads and zeroes the flag under the same lock as invalidateAll; no view is updated
            // because the layout binds no expressions.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}

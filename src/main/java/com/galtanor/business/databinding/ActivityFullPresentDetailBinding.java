/*
 * Exposes the views of the activity_full_present_detail layout through final public fields.
 * Seventeen view ids map to slots 1 to 17. The constructor asks mapBindings for an 18-slot array
 * from the root, casts each slot to its widget type, and takes slot 0 as the root RelativeLayout.
 * Callers obtain it through inflate, which either goes through DataBindingUtil with a parent or
 * inflates without one and calls bind. bind refuses any view whose tag is not this layout's.
 * Rebind state is one long guarded by the instance lock.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvonor.common.view.easeView.EaseTitleBar;
import com.galtanor.business.R;

public class ActivityFullPresentDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tv_present_result at 4 and tv_buy_result at 15 both come out of the same mapped array; any
     * new id needs a slot below 18.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btnNext;
    public final EaseTitleBar easeTitle;
    public final LinearLayout llBuyResult;
    public final LinearLayout llTimeEnd;
    public final LinearLayout llTimeStart;
    public final RadioButton rbAllTime;
    public final RadioButton rbCustomTime;
    public final RadioGroup rgOpeningTime;
    public final RelativeLayout rlChooseGoods;
    public final TextView tvActivityCreateTime;
    public final TextView tvBuyResult;
    public final TextView tvPresentResult;
    public final TextView tvTimeEnd;
    public final TextView tvTimeStart;
    public final View viewBlank;
    public final View viewLineOne;
    public final View viewLineTwo;
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.easeTitle, 1);
        sViewsWithIds.put(R.id.view_blank, 2);
        sViewsWithIds.put(R.id.rl_choose_goods, 3);
        sViewsWithIds.put(R.id.tv_present_result, 4);
        sViewsWithIds.put(R.id.rg_opening_time, 5);
        sViewsWithIds.put(R.id.rb_all_time, 6);
        sViewsWithIds.put(R.id.rb_custom_time, 7);
        sViewsWithIds.put(R.id.view_lineOne, 8);
        sViewsWithIds.put(R.id.ll_time_start, 9);
        sViewsWithIds.put(R.id.tv_time_start, 10);
        sViewsWithIds.put(R.id.view_lineTwo, 11);
        sViewsWithIds.put(R.id.ll_time_end, 12);
        sViewsWithIds.put(R.id.tv_time_end, 13);
        sViewsWithIds.put(R.id.ll_buy_result, 14);
        sViewsWithIds.put(R.id.tv_buy_result, 15);
        sViewsWithIds.put(R.id.tv_activity_create_time, 16);
        sViewsWithIds.put(R.id.btn_next, 17);
    }

    public ActivityFullPresentDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // R.id.rl_choose_goods maps to 3, so bindings[3] is cast to RelativeLayout for
        // rlChooseGoods; a view of another type at that id would throw ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.btnNext = (Button) bindings[17];
        this.easeTitle = (EaseTitleBar) bindings[1];
        this.llBuyResult = (LinearLayout) bindings[14];
        this.llTimeEnd = (LinearLayout) bindings[12];
        this.llTimeStart = (LinearLayout) bindings[9];
        // Starts with every bit set; invalidateAll below replaces this with 1 before the
        // constructor returns.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the root's layout tag once mapping is done, which is why bind on the same root
        // throws a second time.
        this.mboundView0.setTag(null);
        this.rbAllTime = (RadioButton) bindings[6];
        this.rbCustomTime = (RadioButton) bindings[7];
        this.rgOpeningTime = (RadioGroup) bindings[5];
        this.rlChooseGoods = (RelativeLayout) bindings[3];
        this.tvActivityCreateTime = (TextView) bindings[16];
        this.tvBuyResult = (TextView) bindings[15];
        this.tvPresentResult = (TextView) bindings[4];
        this.tvTimeEnd = (TextView) bindings[13];
        this.tvTimeStart = (TextView) bindings[10];
        this.viewBlank = (View) bindings[2];
        this.viewLineOne = (View) bindings[8];
        this.viewLineTwo = (View) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityFullPresentDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFullPresentDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal goes first, so a null tag just fails the check; the thrown message then
        // prints the tag, possibly null.
        if ("layout/activity_full_present_detail_0".equals(view.getTag())) {
            return new ActivityFullPresentDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static ActivityFullPresentDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFullPresentDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_full_present_detail, (ViewGroup) null, false), bindingComponent);
    }

    public static ActivityFullPresentDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFullPresentDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent, DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil does the inflation and binding, attaching the new view to
        // root only when attachToParent is true.
        return (ActivityFullPresentDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_full_present_detail, root, attachToParent, bindingComponent);
    }

    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            // Nonzero from construction until the next executeBindings, and again after each
            // invalidateAll.
            pending = this.mDirtyFlags != 0;
        }
        return pending;
    }

    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment rather than an OR, since only the value 1 is ever used as a flag
            // here.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered with the base class, so no field change can call
        // for a rebind.
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The flag is taken and reset in one locked step; nothing else runs, so the views keep
            // whatever the layout XML gave them.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}

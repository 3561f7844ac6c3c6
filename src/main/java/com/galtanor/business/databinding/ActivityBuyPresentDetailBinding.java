/*
 * Gives callers typed access to the 16 identified views of the activity_buy_present_detail layout,
 * found in a single pass over the view tree. Each inflate() overload reaches the constructor,
 * directly or through bind() or DataBindingUtil. The constructor has mapBindings fill a slot array
 * and copies each slot into its field. A dirty flag is the only mutable state: invalidateAll sets
 * it, hasPendingBindings reads it and executeBindings clears it, each under the instance lock. No
 * layout variables or observable fields exist, so executeBindings never writes to a view.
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

public class ActivityBuyPresentDetailBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other bound layouts, so mapBindings has no include slots
     * to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; ids use slots 1 to 16 and
     * slot 0 is the tagged root, which is why 17 slots are requested below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.easeTitle, 1);
        sViewsWithIds.put(R.id.rl_buy_present_goods, 2);
        sViewsWithIds.put(R.id.tv_present_result, 3);
        sViewsWithIds.put(R.id.rg_opening_time, 4);
        sViewsWithIds.put(R.id.rb_all_time, 5);
        sViewsWithIds.put(R.id.rb_custom_time, 6);
        sViewsWithIds.put(R.id.view_lineOne, 7);
        sViewsWithIds.put(R.id.ll_time_start, 8);
        sViewsWithIds.put(R.id.tv_time_start, 9);
        sViewsWithIds.put(R.id.view_lineTwo, 10);
        sViewsWithIds.put(R.id.ll_time_end, 11);
        sViewsWithIds.put(R.id.tv_time_end, 12);
        sViewsWithIds.put(R.id.rl_goods_amount, 13);
        sViewsWithIds.put(R.id.tv_buy_result, 14);
        sViewsWithIds.put(R.id.tv_create_time, 15);
        sViewsWithIds.put(R.id.btn_next, 16);
    }

    // views
    @NonNull
    public final android.widget.Button btnNext;
    @NonNull
    public final com.calvonor.common.view.easeView.EaseTitleBar easeTitle;
    @NonNull
    public final android.widget.LinearLayout llTimeEnd;
    @NonNull
    public final android.widget.LinearLayout llTimeStart;
    /**
     * Root RelativeLayout, read from slot 0 rather than through sViewsWithIds.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.RadioButton rbAllTime;
    @NonNull
    public final android.widget.RadioButton rbCustomTime;
    @NonNull
    public final android.widget.RadioGroup rgOpeningTime;
    @NonNull
    public final android.widget.RelativeLayout rlBuyPresentGoods;
    @NonNull
    public final android.widget.RelativeLayout rlGoodsAmount;
    @NonNull
    public final android.widget.TextView tvBuyResult;
    @NonNull
    public final android.widget.TextView tvCreateTime;
    @NonNull
    public final android.widget.TextView tvPresentResult;
    @NonNull
    public final android.widget.TextView tvTimeEnd;
    @NonNull
    public final android.widget.TextView tvTimeStart;
    @NonNull
    public final android.view.View viewLineOne;
    @NonNull
    public final android.view.View viewLineTwo;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 0 passed to super is the number of observed fields, since nothing here is observable.
     */
    public ActivityBuyPresentDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each cast below must match the view type the layout puts at that slot; for example, slot
        // 16 (btn_next) must be a Button, or construction fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.btnNext = (android.widget.Button) bindings[16];
        this.easeTitle = (com.calvonor.common.view.easeView.EaseTitleBar) bindings[1];
        this.llTimeEnd = (android.widget.LinearLayout) bindings[11];
        this.llTimeStart = (android.widget.LinearLayout) bindings[8];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that bind() checked on this root, so a second bind() on the same
        // view fails the tag check.
        this.mboundView0.setTag(null);
        this.rbAllTime = (android.widget.RadioButton) bindings[5];
        this.rbCustomTime = (android.widget.RadioButton) bindings[6];
        this.rgOpeningTime = (android.widget.RadioGroup) bindings[4];
        this.rlBuyPresentGoods = (android.widget.RelativeLayout) bindings[2];
        this.rlGoodsAmount = (android.widget.RelativeLayout) bindings[13];
        this.tvBuyResult = (android.widget.TextView) bindings[14];
        this.tvCreateTime = (android.widget.TextView) bindings[15];
        this.tvPresentResult = (android.widget.TextView) bindings[3];
        this.tvTimeEnd = (android.widget.TextView) bindings[12];
        this.tvTimeStart = (android.widget.TextView) bindings[9];
        this.viewLineOne = (android.view.View) bindings[7];
        this.viewLineTwo = (android.view.View) bindings[10];
        setRootTag(root);
        // Replaces the all-ones starting value of the flag with 1 and asks for a rebind, so
        // hasPendingBindings reports true until the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Only bit 0x1 is ever set, because there are no variables needing bits of their own;
     * requestRebind schedules executeBindings rather than running it inline.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or the latest invalidateAll until executeBindings zeroes the flag.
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
     * No layout variables are declared, so every variableId is rejected with false.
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
     * Reading and zeroing the flag in one locked step means an invalidateAll racing with this pass
     * either lands first or leaves the flag set for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


    /**
     * Falls back to the default component, which is null when none has been set.
     */
    @NonNull
    public static ActivityBuyPresentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBuyPresentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityBuyPresentDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_buy_present_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBuyPresentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attach, so the root's layout_ attributes have no parent to
     * resolve against, then passes the new view to bind().
     */
    @NonNull
    public static ActivityBuyPresentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_buy_present_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBuyPresentDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view not inflated from this layout: its tag must equal the exact layout tag,
     * otherwise, including when the tag is null, a RuntimeException naming the found tag is
     * thrown.
     */
    @NonNull
    public static ActivityBuyPresentDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_buy_present_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBuyPresentDetailBinding(bindingComponent, view);
    }
}

/*
 * Exposes the activity_discount_detail layout as seventeen typed view fields on a RelativeLayout
 * root. Callers use the time pickers, the ratio row, the goods chooser and the next button through
 * these fields. Both inflate paths end in the constructor: one goes through DataBindingUtil and
 * the other through bind's tag check. The constructor looks up the views through mapBindings,
 * stores the binding on the root and queues a rebind. The lock-guarded dirty flags are set by
 * invalidateAll, queried by hasPendingBindings and cleared by executeBindings. No variables or
 * observed fields exist.
 */
package com.galtanor.business.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.galtanor.business.R;

public class ActivityDiscountDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the bindings-array index for each view id; index 0 is the root, so these indexes start
     * at 1 and end at 17.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.easeTitle, 1);
        sViewsWithIds.put(R.id.view_blank, 2);
        sViewsWithIds.put(R.id.rl_panic_buy_goods, 3);
        sViewsWithIds.put(R.id.tv_choose_goods, 4);
        sViewsWithIds.put(R.id.rg_opening_time, 5);
        sViewsWithIds.put(R.id.rb_all_time, 6);
        sViewsWithIds.put(R.id.rb_custom_time, 7);
        sViewsWithIds.put(R.id.view_lineOne, 8);
        sViewsWithIds.put(R.id.ll_time_start, 9);
        sViewsWithIds.put(R.id.tv_time_start, 10);
        sViewsWithIds.put(R.id.view_lineTwo, 11);
        sViewsWithIds.put(R.id.ll_time_end, 12);
        sViewsWithIds.put(R.id.tv_time_end, 13);
        sViewsWithIds.put(R.id.ll_ratio, 14);
        sViewsWithIds.put(R.id.tv_ratio, 15);
        sViewsWithIds.put(R.id.tv_activity_create_time, 16);
        sViewsWithIds.put(R.id.btn_next, 17);
    }
    // views
    public final android.widget.Button btnNext;
    public final com.calvonor.common.view.easeView.EaseTitleBar easeTitle;
    public final android.widget.LinearLayout llRatio;
    public final android.widget.LinearLayout llTimeEnd;
    public final android.widget.LinearLayout llTimeStart;
    /**
     * Refers to the root RelativeLayout, kept only to clear its marker tag during construction.
     */
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.RadioButton rbAllTime;
    public final android.widget.RadioButton rbCustomTime;
    public final android.widget.RadioGroup rgOpeningTime;
    /**
     * Is cast to RelativeLayout; if the layout uses another view class for rl_panic_buy_goods, the
     * constructor throws a ClassCastException.
     */
    public final android.widget.RelativeLayout rlPanicBuyGoods;
    public final android.widget.TextView tvActivityCreateTime;
    public final android.widget.TextView tvChooseGoods;
    public final android.widget.TextView tvRatio;
    public final android.widget.TextView tvTimeEnd;
    public final android.widget.TextView tvTimeStart;
    public final android.view.View viewBlank;
    public final android.view.View viewLineOne;
    public final android.view.View viewLineTwo;

    public ActivityDiscountDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Uses 18 slots because indexes 0 to 17 are used; every id placed above must stay below
        // this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.btnNext = (android.widget.Button) bindings[17];
        this.easeTitle = (com.calvonor.common.view.easeView.EaseTitleBar) bindings[1];
        this.llRatio = (android.widget.LinearLayout) bindings[14];
        this.llTimeEnd = (android.widget.LinearLayout) bindings[12];
        this.llTimeStart = (android.widget.LinearLayout) bindings[9];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the "layout/activity_discount_detail_0" marker that bind required, since it is no
        // longer needed once the views are mapped.
        this.mboundView0.setTag(null);
        this.rbAllTime = (android.widget.RadioButton) bindings[6];
        this.rbCustomTime = (android.widget.RadioButton) bindings[7];
        this.rgOpeningTime = (android.widget.RadioGroup) bindings[5];
        this.rlPanicBuyGoods = (android.widget.RelativeLayout) bindings[3];
        this.tvActivityCreateTime = (android.widget.TextView) bindings[16];
        this.tvChooseGoods = (android.widget.TextView) bindings[4];
        this.tvRatio = (android.widget.TextView) bindings[15];
        this.tvTimeEnd = (android.widget.TextView) bindings[13];
        this.tvTimeStart = (android.widget.TextView) bindings[10];
        this.viewBlank = (android.view.View) bindings[2];
        this.viewLineOne = (android.view.View) bindings[8];
        this.viewLineTwo = (android.view.View) bindings[11];
        // Records this binding on the root view, which lets DataBindingUtil.getBinding later
        // return it from that view.
        setRootTag(root);
        // Called only after all fields are set, so the queued first pass sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag defined here; setting it makes hasPendingBindings report
                // true until executeBindings runs.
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
        // Swaps the flags out and sets them to zero in one locked step, so an invalidateAll that
        // arrives during the pass carries over to the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityDiscountDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDiscountDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Uses root for layout parameters and attaches the view to it only when attachToRoot is
        // true; the binding comes from DataBindingUtil's tag lookup.
        return android.databinding.DataBindingUtil.<ActivityDiscountDetailBinding>inflate(inflater, com.galtanor.business.R.layout.activity_discount_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityDiscountDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDiscountDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // A null parent means the root element's layout_ attributes are ignored, and the new view
        // passes through bind's tag test.
        return bind(inflater.inflate(com.galtanor.business.R.layout.activity_discount_detail, null, false), bindingComponent);
    }
    public static ActivityDiscountDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDiscountDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not tagged "layout/activity_discount_detail_0"; an untagged view gives
        // the message "view tag isn't correct on view:null".
        if (!"layout/activity_discount_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDiscountDetailBinding(bindingComponent, view);
    }
}

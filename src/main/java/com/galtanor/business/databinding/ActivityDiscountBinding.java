/*
 * Binds the activity_discount layout, a screen whose root is a LinearLayout, to fifteen public
 * view fields that callers use directly. The inflate overloads either pass through DataBindingUtil
 * or inflate the layout and call bind. bind checks the root's layout tag and then calls the
 * constructor, which resolves every field from the array built by mapBindings. A single dirty-flag
 * word, guarded by the object's lock, ties invalidateAll, hasPendingBindings and executeBindings
 * together. Since no variables exist, executeBindings has nothing to push into the views.
 */
package com.galtanor.business.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.galtanor.business.R;

public class ActivityDiscountBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id to its index in the bindings array; index 0 is kept for the root, so for
     * example R.id.btn_next at 15 ends up in btnNext.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.easeTitle, 1);
        sViewsWithIds.put(R.id.ll_choose_result, 2);
        sViewsWithIds.put(R.id.tv_choose_result, 3);
        sViewsWithIds.put(R.id.rg_activity_time, 4);
        sViewsWithIds.put(R.id.rb_all_time, 5);
        sViewsWithIds.put(R.id.rb_custom_time, 6);
        sViewsWithIds.put(R.id.view_lineOne, 7);
        sViewsWithIds.put(R.id.ll_time_start, 8);
        sViewsWithIds.put(R.id.tv_time_start, 9);
        sViewsWithIds.put(R.id.view_lineTwo, 10);
        sViewsWithIds.put(R.id.ll_time_end, 11);
        sViewsWithIds.put(R.id.tv_time_end, 12);
        sViewsWithIds.put(R.id.ll_ratio, 13);
        sViewsWithIds.put(R.id.tv_ratio, 14);
        sViewsWithIds.put(R.id.btn_next, 15);
    }
    // views
    public final android.widget.Button btnNext;
    public final com.calvonor.common.view.easeView.EaseTitleBar easeTitle;
    public final android.widget.LinearLayout llChooseResult;
    public final android.widget.LinearLayout llRatio;
    public final android.widget.LinearLayout llTimeEnd;
    public final android.widget.LinearLayout llTimeStart;
    /**
     * Holds the root LinearLayout; it is private and is used only to drop its marker tag.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RadioButton rbAllTime;
    public final android.widget.RadioButton rbCustomTime;
    public final android.widget.RadioGroup rgActivityTime;
    public final android.widget.TextView tvChooseResult;
    public final android.widget.TextView tvRatio;
    public final android.widget.TextView tvTimeEnd;
    public final android.widget.TextView tvTimeStart;
    public final android.view.View viewLineOne;
    public final android.view.View viewLineTwo;

    public ActivityDiscountBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Sized 16 because the highest index is 15; a layout id missing from the view tree leaves
        // its entry null.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btnNext = (android.widget.Button) bindings[15];
        this.easeTitle = (com.calvonor.common.view.easeView.EaseTitleBar) bindings[1];
        this.llChooseResult = (android.widget.LinearLayout) bindings[2];
        this.llRatio = (android.widget.LinearLayout) bindings[13];
        this.llTimeEnd = (android.widget.LinearLayout) bindings[11];
        this.llTimeStart = (android.widget.LinearLayout) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the "layout/activity_discount_0" marker once the views are mapped, so the tag
        // does not stay on the root.
        this.mboundView0.setTag(null);
        this.rbAllTime = (android.widget.RadioButton) bindings[5];
        this.rbCustomTime = (android.widget.RadioButton) bindings[6];
        this.rgActivityTime = (android.widget.RadioGroup) bindings[4];
        this.tvChooseResult = (android.widget.TextView) bindings[3];
        this.tvRatio = (android.widget.TextView) bindings[14];
        this.tvTimeEnd = (android.widget.TextView) bindings[12];
        this.tvTimeStart = (android.widget.TextView) bindings[9];
        this.viewLineOne = (android.view.View) bindings[7];
        this.viewLineTwo = (android.view.View) bindings[10];
        // Ties this binding to the root view so DataBindingUtil.getBinding can find it from that
        // view.
        setRootTag(root);
        // Placed last so that the first rebind request comes after every field has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with bit 0 alone, the single flag this
                // binding has, before a rebind is requested.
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
        // Taking and zeroing the flags under the lock means a concurrent invalidateAll is seen by
        // the next pass and not wiped by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityDiscountBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDiscountBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil uses the tag of the inflated layout to pick this class, then hands the
        // view to the constructor.
        return android.databinding.DataBindingUtil.<ActivityDiscountBinding>inflate(inflater, com.galtanor.business.R.layout.activity_discount, root, attachToRoot, bindingComponent);
    }
    public static ActivityDiscountBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDiscountBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, which drops the root element's layout_ attributes, and then
        // checks the tag through bind.
        return bind(inflater.inflate(com.galtanor.business.R.layout.activity_discount, null, false), bindingComponent);
    }
    public static ActivityDiscountBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDiscountBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is anything other than "layout/activity_discount_0", including a null
        // tag, is rejected with a RuntimeException that shows the actual tag.
        if (!"layout/activity_discount_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDiscountBinding(bindingComponent, view);
    }
}

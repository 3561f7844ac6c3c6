/*
 * Gives typed, public references to the views of the activity_present layout, so callers use
 * fields instead of looking views up by id. The static inflate and bind methods either inflate
 * that layout or take an existing view, check its marker tag, and then construct the binding. The
 * constructor finds every view in one pass of mapBindings, guided by the id-to-slot table. The
 * layout has no variables, so the dirty flag only records whether a rebind is pending, and
 * executeBindings has no view values to set.
 */
package com.galtanor.business.databinding;

import android.view.View;

import com.galtanor.business.R;

public class ActivityPresentBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout includes no nested bound layouts, so mapBindings resolves only plain
     * views.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its index in the array mapBindings returns; index 0 is reserved for the
     * root, which is located by its tag rather than an id, so the ids start at 1.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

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
    // views
    public final android.widget.Button btnNext;
    public final com.calvonor.common.view.easeView.EaseTitleBar easeTitle;
    public final android.widget.LinearLayout llBuyResult;
    public final android.widget.LinearLayout llPresentResult;
    public final android.widget.LinearLayout llTimeEnd;
    public final android.widget.LinearLayout llTimeStart;
    /**
     * Root of the layout, read from slot 0; it stays private because it is only needed here to
     * clear its tag.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RadioButton rbAllTime;
    public final android.widget.RadioButton rbCustomTime;
    public final android.widget.RadioButton rbFpresent;
    public final android.widget.RadioButton rbPresent;
    public final android.widget.RadioGroup rgActivityTime;
    public final android.widget.RadioGroup rgPresent;
    public final android.widget.TextView tvBuyResult;
    public final android.widget.TextView tvPresentResult;
    public final android.widget.TextView tvTimeEnd;
    public final android.widget.TextView tvTimeStart;
    public final View viewLineOne;
    public final View viewLineTwo;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Reached from bind once the root's tag has been checked; all view fields are final and are
     * set exactly once here.
     */
    public ActivityPresentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class there are no observable fields to watch, which matches
        // onFieldChange returning false for every call.
        super(bindingComponent, root, 0);
        // Size 19 covers slots 0 through 18: the root plus the 18 ids put in sViewsWithIds. If an
        // id with a higher slot were added to the table without raising this size, the array would
        // be too small for it.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.btnNext = (android.widget.Button) bindings[18];
        this.easeTitle = (com.calvonor.common.view.easeView.EaseTitleBar) bindings[1];
        this.llBuyResult = (android.widget.LinearLayout) bindings[16];
        this.llPresentResult = (android.widget.LinearLayout) bindings[2];
        this.llTimeEnd = (android.widget.LinearLayout) bindings[11];
        this.llTimeStart = (android.widget.LinearLayout) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The marker tag was needed only to recognise the root; once mapping is done it is
        // cleared, and setRootTag then links this binding to root.
        this.mboundView0.setTag(null);
        this.rbAllTime = (android.widget.RadioButton) bindings[5];
        this.rbCustomTime = (android.widget.RadioButton) bindings[6];
        this.rbFpresent = (android.widget.RadioButton) bindings[14];
        this.rbPresent = (android.widget.RadioButton) bindings[15];
        this.rgActivityTime = (android.widget.RadioGroup) bindings[4];
        this.rgPresent = (android.widget.RadioGroup) bindings[13];
        this.tvBuyResult = (android.widget.TextView) bindings[17];
        this.tvPresentResult = (android.widget.TextView) bindings[3];
        this.tvTimeEnd = (android.widget.TextView) bindings[12];
        this.tvTimeStart = (android.widget.TextView) bindings[9];
        this.viewLineOne = (android.view.View) bindings[7];
        this.viewLineTwo = (android.view.View) bindings[10];
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first executeBindings pass is
        // scheduled straight after construction.
        invalidateAll();
    }

    /**
     * Replaces the flags with the single bit 0x1 instead of OR-ing it in, which is enough because
     * no other flag bits exist; requestRebind is called after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Uses the same lock as invalidateAll and executeBindings. The field starts at -1L (all bits
     * set), so this returns true from construction until executeBindings resets it to 0.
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
     * The layout declares no variables, so every variableId is refused and false is returned
     * without storing anything.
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
     * Copies and zeroes the flags under the lock, so an invalidateAll that arrives during the pass
     * marks a new rebind instead of being wiped out. No view depends on a variable, so nothing
     * else happens.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityPresentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Gives the layout id to DataBindingUtil, which inflates into root (attaching the view only
     * when attachToRoot is true) and returns this binding type.
     */
    public static ActivityPresentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityPresentBinding>inflate(inflater, R.layout.activity_present, root, attachToRoot, bindingComponent);
    }
    public static ActivityPresentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so no parent layout params are applied, and then goes through the
     * tag check in bind.
     */
    public static ActivityPresentBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_present, null, false), bindingComponent);
    }
    public static ActivityPresentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view's tag must equal "layout/activity_present_0"; any other tag, null included, throws
     * a RuntimeException that names the tag it found, and a null view throws NullPointerException
     * when getTag is called on it.
     */
    public static ActivityPresentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_present_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPresentBinding(bindingComponent, view);
    }
}

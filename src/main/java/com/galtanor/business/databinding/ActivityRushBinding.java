/*
 * Wraps the view tree of the rush layout, giving typed access to its title bar, two choice rows
 * with result labels, a radio group with two time options, start and end time rows with their
 * labels and separator views, and a plain next button. A static table maps each id to a slot,
 * mapBindings fills an array of those slots from the root, and the constructor casts them into
 * fields. Because the layout declares no variables, the dirty flag only records that a pass is
 * pending, and executeBindings clears it without touching any view. The inflate and bind factories
 * produce instances, and bind rejects roots whose tag does not name this layout.
 */
package com.galtanor.business.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.galtanor.business.R;

public class ActivityRushBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root LinearLayout, so the fifteen ids take slots 1 to 15 and mapBindings is
     * sized 16.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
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
        sViewsWithIds.put(R.id.ll_choose_mp_result, 13);
        sViewsWithIds.put(R.id.tv_choose_mp_result, 14);
        sViewsWithIds.put(R.id.btn_next, 15);
    }
    // views
    public final android.widget.Button btnNext;
    public final com.calvonor.common.view.easeView.EaseTitleBar easeTitle;
    public final android.widget.LinearLayout llChooseMpResult;
    public final android.widget.LinearLayout llChooseResult;
    public final android.widget.LinearLayout llTimeEnd;
    public final android.widget.LinearLayout llTimeStart;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RadioButton rbAllTime;
    public final android.widget.RadioButton rbCustomTime;
    public final android.widget.RadioGroup rgActivityTime;
    public final android.widget.TextView tvChooseMpResult;
    public final android.widget.TextView tvChooseResult;
    public final android.widget.TextView tvTimeEnd;
    public final android.widget.TextView tvTimeStart;
    public final android.view.View viewLineOne;
    public final android.view.View viewLineTwo;

    /**
     * mapBindings puts each view found under root into its slot, e.g. R.id.rb_custom_time lands in
     * bindings[6] and becomes rbCustomTime, while the two separator views come back as plain View;
     * a type mismatch in any slot throws ClassCastException.
     */
    public ActivityRushBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btnNext = (android.widget.Button) bindings[15];
        this.easeTitle = (com.calvonor.common.view.easeView.EaseTitleBar) bindings[1];
        this.llChooseMpResult = (android.widget.LinearLayout) bindings[13];
        this.llChooseResult = (android.widget.LinearLayout) bindings[2];
        this.llTimeEnd = (android.widget.LinearLayout) bindings[11];
        this.llTimeStart = (android.widget.LinearLayout) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag from the root after mapping; setRootTag then ties this binding to
        // the root view.
        this.mboundView0.setTag(null);
        this.rbAllTime = (android.widget.RadioButton) bindings[5];
        this.rbCustomTime = (android.widget.RadioButton) bindings[6];
        this.rgActivityTime = (android.widget.RadioGroup) bindings[4];
        this.tvChooseMpResult = (android.widget.TextView) bindings[14];
        this.tvChooseResult = (android.widget.TextView) bindings[3];
        this.tvTimeEnd = (android.widget.TextView) bindings[12];
        this.tvTimeStart = (android.widget.TextView) bindings[9];
        this.viewLineOne = (android.view.View) bindings[7];
        this.viewLineTwo = (android.view.View) bindings[10];
        setRootTag(root);
        // Ensures one pass is pending right after construction.
        invalidateAll();
    }

    /**
     * Under the lock the flags become exactly 1, clearing any other bits, and then a rebind is
     * requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true until executeBindings has cleared the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * There are no layout variables, so false is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and clears the flags under the lock shared with invalidateAll, so a concurrent
     * invalidation is either consumed here or left pending for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static ActivityRushBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRushBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and adds it to root only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ActivityRushBinding>inflate(inflater, R.layout.activity_rush, root, attachToRoot, bindingComponent);
    }
    public static ActivityRushBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRushBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params are applied, and then runs bind
        // for the tag check.
        return bind(inflater.inflate(R.layout.activity_rush, null, false), bindingComponent);
    }
    public static ActivityRushBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRushBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the tag is null or belongs to another layout, e.g. a root
        // from one of the reset-password screens.
        if (!"layout/activity_rush_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRushBinding(bindingComponent, view);
    }
}

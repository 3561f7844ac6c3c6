/*
 * Gives typed, public references to the views of the activity_reduce layout, among them two
 * EditTexts, a time RadioGroup and a button. The static inflate and bind methods produce a view
 * whose root carries the layout's marker tag, and the constructor then maps every view into fields
 * through one mapBindings call. The layout binds no variables, so the dirty flag only marks
 * whether a rebind is pending, and executeBindings clears it without touching any view.
 */
package com.galtanor.business.databinding;

import android.view.View;

import com.galtanor.business.R;

public class ActivityReduceBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because no included bound layouts need resolving.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the mapBindings result; slot 0 holds the root, which has no
     * id in this table.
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
     * Root LinearLayout, taken from slot 0 and used only to clear its tag.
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
     * Called by bind after the tag check; it assigns each final view field exactly once.
     */
    public ActivityReduceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 observable fields are registered, so onFieldChange never has a field to react to.
        super(bindingComponent, root, 0);
        // 14 slots hold the root at index 0 plus the 13 ids in sViewsWithIds (indices 1 to 13);
        // the size must stay above the highest slot in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnNext = (android.widget.Button) bindings[13];
        this.easeTitle = (com.calvonor.common.view.easeView.EaseTitleBar) bindings[1];
        this.etReduceFullPrice = (android.widget.EditText) bindings[2];
        this.etReduceSubPrice = (android.widget.EditText) bindings[3];
        this.llTimeEnd = (android.widget.LinearLayout) bindings[11];
        this.llTimeStart = (android.widget.LinearLayout) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag now that the root has been identified; setRootTag then associates
        // this binding with the root view.
        this.mboundView0.setTag(null);
        this.rbAllTime = (android.widget.RadioButton) bindings[5];
        this.rbCustomTime = (android.widget.RadioButton) bindings[6];
        this.rgActivityTime = (android.widget.RadioGroup) bindings[4];
        this.tvTimeEnd = (android.widget.TextView) bindings[12];
        this.tvTimeStart = (android.widget.TextView) bindings[9];
        this.viewLineOne = (android.view.View) bindings[7];
        this.viewLineTwo = (android.view.View) bindings[10];
        setRootTag(root);
        // Starts with a pending rebind, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    /**
     * Sets only bit 0x1, the one flag this class uses, and requests the rebind outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True whenever any flag bit is set; since the field starts at -1L, it is true from
     * construction until executeBindings zeroes it.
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
     * No variables are declared for this layout, so every id is refused with false.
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
     * Takes and resets the flags in one locked step, so a concurrent invalidateAll is not
     * overwritten. With no variable-driven views, the pass ends there.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityReduceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to DataBindingUtil with the activity_reduce layout id; attachToRoot decides
     * whether the result is added to root.
     */
    public static ActivityReduceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityReduceBinding>inflate(inflater, R.layout.activity_reduce, root, attachToRoot, bindingComponent);
    }
    public static ActivityReduceBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and no attachment, then checks the result in bind.
     */
    public static ActivityReduceBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_reduce, null, false), bindingComponent);
    }
    public static ActivityReduceBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view tagged "layout/activity_reduce_0"; any other tag, null included, throws
     * a RuntimeException quoting it, and a null view fails with NullPointerException on getTag.
     */
    public static ActivityReduceBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_reduce_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReduceBinding(bindingComponent, view);
    }
}

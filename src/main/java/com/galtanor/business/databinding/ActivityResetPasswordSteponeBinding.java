/*
 * Wraps the view tree of the first reset-password layout so callers get typed references to its
 * title bar, phone and code inputs, send and next buttons and help text. A static table maps each
 * view id to a slot in the array that mapBindings fills, and the constructor casts each slot into
 * a field. The layout binds no variables, so the dirty-flag methods only track whether a pass is
 * pending, and executeBindings sets no view values. Instances come from the inflate or bind
 * factories, and bind refuses any root whose tag does not name this layout.
 */
package com.galtanor.business.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.galtanor.business.R;

public class ActivityResetPasswordSteponeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is kept for the root view, so ids start at 1; the highest slot, 8, is why mapBindings
     * is asked for 9 entries.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.easeTitle, 1);
        sViewsWithIds.put(R.id.iv_phone, 2);
        sViewsWithIds.put(R.id.et_phoneNum, 3);
        sViewsWithIds.put(R.id.iv_code, 4);
        sViewsWithIds.put(R.id.et_phoneCode, 5);
        sViewsWithIds.put(R.id.btn_send, 6);
        sViewsWithIds.put(R.id.btn_next, 7);
        sViewsWithIds.put(R.id.tv_pwd_help, 8);
    }
    // views
    public final com.dd.processbutton.iml.ActionProcessButton btnNext;
    public final com.calvonor.common.view.TimeButton btnSend;
    public final com.calvonor.common.view.easeView.EaseTitleBar easeTitle;
    public final android.widget.EditText etPhoneCode;
    public final android.widget.EditText etPhoneNum;
    public final android.widget.ImageView ivCode;
    public final android.widget.ImageView ivPhone;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvPwdHelp;

    /**
     * The 0 passed to super means no observable fields are watched. mapBindings walks root and
     * stores each view whose id is in sViewsWithIds at its slot, e.g. R.id.btn_next lands in
     * bindings[7] and becomes btnNext; a view of another type in that slot fails the cast with
     * ClassCastException.
     */
    public ActivityResetPasswordSteponeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnNext = (com.dd.processbutton.iml.ActionProcessButton) bindings[7];
        this.btnSend = (com.calvonor.common.view.TimeButton) bindings[6];
        this.easeTitle = (com.calvonor.common.view.easeView.EaseTitleBar) bindings[1];
        this.etPhoneCode = (android.widget.EditText) bindings[5];
        this.etPhoneNum = (android.widget.EditText) bindings[3];
        this.ivCode = (android.widget.ImageView) bindings[4];
        this.ivPhone = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag drops the layout tag that bind checked, and setRootTag then
        // links this binding to the root view in its place.
        this.mboundView0.setTag(null);
        this.tvPwdHelp = (android.widget.TextView) bindings[8];
        setRootTag(root);
        // Marks one pass as pending, so the first scheduled pass runs.
        invalidateAll();
    }

    /**
     * Writes the single dirty bit under the lock and then schedules a rebind; the value 1 replaces
     * whatever bits were set, including the all-ones start value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings clears the flags.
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
     * No variables are declared, so every id is refused with false.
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
     * Reads and zeroes the flags under the same lock the writers use, so an invalidateAll racing
     * with it is either consumed by this pass or leaves a new pass pending.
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
    public static ActivityResetPasswordSteponeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityResetPasswordSteponeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and adds it to root only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ActivityResetPasswordSteponeBinding>inflate(inflater, R.layout.activity_reset_password_stepone, root, attachToRoot, bindingComponent);
    }
    public static ActivityResetPasswordSteponeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityResetPasswordSteponeBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then goes through bind for
        // the tag check.
        return bind(inflater.inflate(R.layout.activity_reset_password_stepone, null, false), bindingComponent);
    }
    public static ActivityResetPasswordSteponeBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityResetPasswordSteponeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root with a null or different tag throws RuntimeException, e.g. the root of some other
        // layout.
        if (!"layout/activity_reset_password_stepone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityResetPasswordSteponeBinding(bindingComponent, view);
    }
}

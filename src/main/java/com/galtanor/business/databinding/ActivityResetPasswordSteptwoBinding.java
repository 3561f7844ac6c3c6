/*
 * Wraps the view tree of the second reset-password layout, giving typed access to its title bar,
 * two password inputs with their icons, and the next button. The static id table assigns each view
 * a slot, mapBindings fills an array of those slots from the root, and the constructor casts them
 * into fields. With no variables declared, the dirty flag only records that a pass is pending and
 * executeBindings just clears it. The inflate and bind factories create instances, and bind checks
 * the root's tag first.
 */
package com.galtanor.business.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.galtanor.business.R;

public class ActivityResetPasswordSteptwoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root view, so ids use slots 1 to 6 and mapBindings below is sized 7.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.easeTitle, 1);
        sViewsWithIds.put(R.id.iv_pwd, 2);
        sViewsWithIds.put(R.id.et_Pwd, 3);
        sViewsWithIds.put(R.id.iv_pwd1, 4);
        sViewsWithIds.put(R.id.et_pwdConf, 5);
        sViewsWithIds.put(R.id.btn_next, 6);
    }
    // views
    public final com.dd.processbutton.iml.ActionProcessButton btnNext;
    public final com.calvonor.common.view.easeView.EaseTitleBar easeTitle;
    public final android.widget.EditText etPwd;
    public final android.widget.EditText etPwdConf;
    public final android.widget.ImageView ivPwd;
    public final android.widget.ImageView ivPwd1;
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings places each mapped view in its slot, e.g. R.id.et_pwdConf goes to bindings[5]
     * and becomes etPwdConf; if the layout held a different view type there, the cast would throw
     * ClassCastException.
     */
    public ActivityResetPasswordSteptwoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnNext = (com.dd.processbutton.iml.ActionProcessButton) bindings[6];
        this.easeTitle = (com.calvonor.common.view.easeView.EaseTitleBar) bindings[1];
        this.etPwd = (android.widget.EditText) bindings[3];
        this.etPwdConf = (android.widget.EditText) bindings[5];
        this.ivPwd = (android.widget.ImageView) bindings[2];
        this.ivPwd1 = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared once mapping is done, and setRootTag then ties this
        // binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one pass pending right after construction.
        invalidateAll();
    }

    /**
     * Replaces all dirty bits with the single bit 1 under the lock, then asks for a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true until executeBindings has run after the last invalidateAll.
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
     * Returns false for every id, since the layout declares no variables.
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
     * Taking and clearing the flags inside the lock keeps an invalidateAll from another thread
     * from being lost; no view is updated.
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
    public static ActivityResetPasswordSteptwoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityResetPasswordSteptwoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil does the inflation and attaches to root only if attachToRoot is true.
        return android.databinding.DataBindingUtil.<ActivityResetPasswordSteptwoBinding>inflate(inflater, R.layout.activity_reset_password_steptwo, root, attachToRoot, bindingComponent);
    }
    public static ActivityResetPasswordSteptwoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityResetPasswordSteptwoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then runs bind so the tag check still happens.
        return bind(inflater.inflate(R.layout.activity_reset_password_steptwo, null, false), bindingComponent);
    }
    public static ActivityResetPasswordSteptwoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityResetPasswordSteptwoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the tag is null or names another layout.
        if (!"layout/activity_reset_password_steptwo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityResetPasswordSteptwoBinding(bindingComponent, view);
    }
}

/*
 * Gives typed, public references to the views of the activity_register layout, among them three
 * EditTexts, several ImageViews, a TimeButton and an ActionProcessButton. The static inflate and
 * bind methods ensure the root carries this layout's marker tag, and the constructor then pulls
 * every view out of a single mapBindings array. No variables are bound, so the dirty flag only
 * reports whether a rebind is pending, and executeBindings updates no view.
 */
package com.galtanor.business.databinding;

import android.view.View;

import com.galtanor.business.R;

public class ActivityRegisterBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout includes no other bound layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Assigns each view id an index in the mapBindings array, from 1 to 13; index 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.easeTitle, 1);
        sViewsWithIds.put(R.id.iv_phone, 2);
        sViewsWithIds.put(R.id.et_phoneNum, 3);
        sViewsWithIds.put(R.id.iv_code, 4);
        sViewsWithIds.put(R.id.et_phoneCode, 5);
        sViewsWithIds.put(R.id.btn_send, 6);
        sViewsWithIds.put(R.id.rl_pwd, 7);
        sViewsWithIds.put(R.id.iv_pwd, 8);
        sViewsWithIds.put(R.id.et_registerPwd, 9);
        sViewsWithIds.put(R.id.ll_pwd_vis, 10);
        sViewsWithIds.put(R.id.iv_pwd_vis, 11);
        sViewsWithIds.put(R.id.btn_register, 12);
        sViewsWithIds.put(R.id.tv_protocol, 13);
    }
    // views
    public final com.dd.processbutton.iml.ActionProcessButton btnRegister;
    public final com.calvonor.common.view.TimeButton btnSend;
    public final com.calvonor.common.view.easeView.EaseTitleBar easeTitle;
    public final android.widget.EditText etPhoneCode;
    public final android.widget.EditText etPhoneNum;
    public final android.widget.EditText etRegisterPwd;
    public final android.widget.ImageView ivCode;
    public final android.widget.ImageView ivPhone;
    public final android.widget.ImageView ivPwd;
    public final android.widget.ImageView ivPwdVis;
    public final android.widget.LinearLayout llPwdVis;
    /**
     * Root LinearLayout taken from index 0 and used only to clear its tag.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout rlPwd;
    public final android.widget.TextView tvProtocol;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Invoked from bind after the tag check; the fourteen fields below are all final and assigned
     * here once.
     */
    public ActivityRegisterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Registers 0 observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Size 14 holds the root at index 0 plus the 13 ids from the table; the highest slot in
        // sViewsWithIds must stay below this number.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnRegister = (com.dd.processbutton.iml.ActionProcessButton) bindings[12];
        this.btnSend = (com.calvonor.common.view.TimeButton) bindings[6];
        this.easeTitle = (com.calvonor.common.view.easeView.EaseTitleBar) bindings[1];
        this.etPhoneCode = (android.widget.EditText) bindings[5];
        this.etPhoneNum = (android.widget.EditText) bindings[3];
        this.etRegisterPwd = (android.widget.EditText) bindings[9];
        this.ivCode = (android.widget.ImageView) bindings[4];
        this.ivPhone = (android.widget.ImageView) bindings[2];
        this.ivPwd = (android.widget.ImageView) bindings[8];
        this.ivPwdVis = (android.widget.ImageView) bindings[11];
        this.llPwdVis = (android.widget.LinearLayout) bindings[10];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The marker tag has done its job once the root is found, so it is cleared, and setRootTag
        // then binds this object to the root view.
        this.mboundView0.setTag(null);
        this.rlPwd = (android.widget.RelativeLayout) bindings[7];
        this.tvProtocol = (android.widget.TextView) bindings[13];
        setRootTag(root);
        // Schedules the first executeBindings pass straight away.
        invalidateAll();
    }

    /**
     * Sets the one flag bit 0x1 under the lock, then requests a rebind outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports any set bit; the initial -1L means a rebind counts as pending from construction
     * until executeBindings runs.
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
     * The layout has no variables, so every variableId yields false.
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
     * Reads and clears the flags atomically under the lock so that an invalidateAll arriving
     * mid-pass is not erased; there are no variable-driven views to refresh.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityRegisterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates inflation of R.layout.activity_register to DataBindingUtil; the view is added to
     * root only if attachToRoot is true.
     */
    public static ActivityRegisterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }
    public static ActivityRegisterBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, and the result still has to pass the tag check in bind.
     */
    public static ActivityRegisterBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
    }
    public static ActivityRegisterBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Only a view tagged "layout/activity_register_0" is accepted; any other tag, including null,
     * throws a RuntimeException naming it, and a null view throws NullPointerException from
     * getTag.
     */
    public static ActivityRegisterBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }
}

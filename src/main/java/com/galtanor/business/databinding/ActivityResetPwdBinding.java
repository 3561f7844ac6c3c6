/*
 * Wraps the single-screen reset-password layout: a title bar, two rows holding the phone and code
 * inputs, a send button, a stub for a new-password section, a next button and help text. A static
 * table gives each view id a slot; mapBindings fills the slots from the root and the constructor
 * casts them into fields, wrapping the stub in a ViewStubProxy. No variables are declared, so the
 * dirty flag only marks a pending pass, and executeBindings forwards that pass to the stub's
 * binding once the stub has been inflated. Instances come from the inflate or bind factories,
 * which check the root's tag.
 */
package com.galtanor.business.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.galtanor.business.R;

public class ActivityResetPwdBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Root occupies slot 0; the eleven ids fill slots 1 to 11, hence the 12 passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.easeTitleBar, 1);
        sViewsWithIds.put(R.id.rl_part1, 2);
        sViewsWithIds.put(R.id.iv_phone, 3);
        sViewsWithIds.put(R.id.et_phoneNum, 4);
        sViewsWithIds.put(R.id.rl_part2, 5);
        sViewsWithIds.put(R.id.iv_code, 6);
        sViewsWithIds.put(R.id.et_phoneCode, 7);
        sViewsWithIds.put(R.id.btn_send, 8);
        sViewsWithIds.put(R.id.vs_newPwd, 9);
        sViewsWithIds.put(R.id.btn_next, 10);
        sViewsWithIds.put(R.id.tv_pwd_help, 11);
    }
    // views
    public final com.dd.processbutton.iml.ActionProcessButton btnNext;
    public final com.calvonor.common.view.TimeButton btnSend;
    public final com.calvonor.common.view.easeView.EaseTitleBar easeTitleBar;
    public final android.widget.EditText etPhoneCode;
    public final android.widget.EditText etPhoneNum;
    public final android.widget.ImageView ivCode;
    public final android.widget.ImageView ivPhone;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout rlPart1;
    public final android.widget.RelativeLayout rlPart2;
    public final android.widget.TextView tvPwdHelp;
    public final android.databinding.ViewStubProxy vsNewPwd;

    /**
     * Each mapped view is cast from its slot, e.g. R.id.btn_send goes to bindings[8] and becomes
     * btnSend; a view of another type there would throw ClassCastException.
     */
    public ActivityResetPwdBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnNext = (com.dd.processbutton.iml.ActionProcessButton) bindings[10];
        this.btnSend = (com.calvonor.common.view.TimeButton) bindings[8];
        this.easeTitleBar = (com.calvonor.common.view.easeView.EaseTitleBar) bindings[1];
        this.etPhoneCode = (android.widget.EditText) bindings[7];
        this.etPhoneNum = (android.widget.EditText) bindings[4];
        this.ivCode = (android.widget.ImageView) bindings[6];
        this.ivPhone = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag from the root once mapping is done; setRootTag below links this
        // binding to it instead.
        this.mboundView0.setTag(null);
        this.rlPart1 = (android.widget.RelativeLayout) bindings[2];
        this.rlPart2 = (android.widget.RelativeLayout) bindings[5];
        this.tvPwdHelp = (android.widget.TextView) bindings[11];
        // The ViewStub in slot 9 is wrapped so that its inflation can be tracked;
        // setContainingBinding gives the proxy this binding as parent for the binding of whatever
        // the stub inflates.
        this.vsNewPwd = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[9]);
        this.vsNewPwd.setContainingBinding(this);
        setRootTag(root);
        // Puts one pass in the pending state after construction.
        invalidateAll();
    }

    /**
     * Resets the flags to the single bit 1 under the lock and requests a rebind.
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
     * Every variable id is refused, since the layout declares none.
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
     * Flags are taken and cleared inside the lock so a racing invalidateAll is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub is inflated into a layout with its own binding, so
        // before that only the flag is cleared; afterwards the child's pending bindings run in
        // this pass.
        if (vsNewPwd.getBinding() != null) {
            executeBindingsOn(vsNewPwd.getBinding());
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static ActivityResetPwdBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityResetPwdBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil, attaching to root only when attachToRoot is
        // true.
        return android.databinding.DataBindingUtil.<ActivityResetPwdBinding>inflate(inflater, R.layout.activity_reset_pwd, root, attachToRoot, bindingComponent);
    }
    public static ActivityResetPwdBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityResetPwdBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then uses bind so the tag is still checked.
        return bind(inflater.inflate(R.layout.activity_reset_pwd, null, false), bindingComponent);
    }
    public static ActivityResetPwdBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityResetPwdBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or foreign tag throws RuntimeException rather than binding the wrong layout.
        if (!"layout/activity_reset_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityResetPwdBinding(bindingComponent, view);
    }
}

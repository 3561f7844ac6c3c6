/*
 * Binds the activity_login layout to typed view fields. An instance comes from one of the inflate
 * overloads or from bind, which checks the root's layout tag and then runs the constructor. The
 * constructor lets mapBindings walk the view tree with the sViewsWithIds table, collects the root
 * plus ten identified views into an array and casts each slot to its field. mDirtyFlags is the
 * only mutable state: invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it, all under the instance lock.
 */
package com.galtanor.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galtanor.business.R;

/**
 * Holds typed references to the views of activity_login. No variables are declared.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the array that mapBindings fills; slot 0 belongs to the
     * root, so these ten IDs take slots 1 to 10.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.easeTitle, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.et_phoneNum, 3);
        sViewsWithIds.put(R.id.et_loginPwd, 4);
        sViewsWithIds.put(R.id.ll_pwd_vis, 5);
        sViewsWithIds.put(R.id.iv_pwd_vis, 6);
        // Slot 7 is why the constructor reads btnLogin from bindings[7]; renumbering an entry
        // means changing the matching index there too.
        sViewsWithIds.put(R.id.btn_login, 7);
        sViewsWithIds.put(R.id.tv_reset_pwd, 8);
        sViewsWithIds.put(R.id.tv_register, 9);
        sViewsWithIds.put(R.id.tv_protocol, 10);
    }
    @NonNull
    public final com.dd.processbutton.iml.ActionProcessButton btnLogin;
    @NonNull
    public final com.calvonor.common.view.easeView.EaseTitleBar easeTitle;
    @NonNull
    public final android.widget.EditText etLoginPwd;
    @NonNull
    public final android.widget.EditText etPhoneNum;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivPwdVis;
    @NonNull
    public final android.widget.LinearLayout llPwdVis;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvProtocol;
    @NonNull
    public final android.widget.TextView tvRegister;
    @NonNull
    public final android.widget.TextView tvResetPwd;
    /**
     * Starts at -1, all bits set, so a fresh binding reports pending bindings until
     * executeBindings first zeroes it.
     */
    private long mDirtyFlags = -1;
    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array length must exceed the highest slot: ten mapped IDs end at index 10, giving
        // 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnLogin = (com.dd.processbutton.iml.ActionProcessButton) bindings[7];
        this.easeTitle = (com.calvonor.common.view.easeView.EaseTitleBar) bindings[1];
        this.etLoginPwd = (android.widget.EditText) bindings[4];
        this.etPhoneNum = (android.widget.EditText) bindings[3];
        this.ivBack = (android.widget.ImageView) bindings[2];
        this.ivPwdVis = (android.widget.ImageView) bindings[6];
        this.llPwdVis = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mboundView0 is slot 0, the root; clearing its layout tag means a later bind on the same
        // view fails the tag check and throws.
        this.mboundView0.setTag(null);
        this.tvProtocol = (android.widget.TextView) bindings[10];
        this.tvRegister = (android.widget.TextView) bindings[9];
        this.tvResetPwd = (android.widget.TextView) bindings[8];
        setRootTag(root);
        // Leaves the binding marked dirty with a rebind requested, so hasPendingBindings is true
        // right after construction.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every variableId, so setting a variable through the base API has no
        // effect here.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked block means an invalidateAll arriving afterwards
            // still leaves a nonzero flag for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the result to bind, so the inflated root must carry
        // the tag checked there.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag fails equals; the message appends the tag, so an untagged view
        // ends in "view tag isn't correct on view:null".
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}

/*
 * Gives typed access to the views of the activity_wallet_cash layout, a LinearLayout root holding
 * a title bar, three edit fields, a text view and a commit container. The static table gives each
 * view id a slot, and the constructor casts the slots filled by mapBindings into fields. Callers
 * reach it through inflate or bind. The dirty flags shared by invalidateAll, hasPendingBindings
 * and executeBindings are guarded by the instance lock; no variables exist, so a rebind changes no
 * view.
 */
package com.galtanor.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvonor.common.view.easeView.EaseTitleBar;
import com.galtanor.business.R;

public class ActivityWalletCashBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 belongs to the root, so the six ids here occupy 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits set until the constructor's invalidateAll call leaves just bit 0.
     */
    private long mDirtyFlags = -1;
    public final EaseTitleBar easeTitle;
    public final EditText etWalletCashDetailmoney;
    public final EditText etWalletCashName;
    public final EditText etWalletCashPhone;
    public final LinearLayout llWalletCashCommit;
    private final LinearLayout mboundView0;
    public final TextView tvWalletCashYue;

    static {
        sViewsWithIds.put(R.id.easeTitle, 1);
        sViewsWithIds.put(R.id.et_wallet_cash_name, 2);
        sViewsWithIds.put(R.id.et_wallet_cash_phone, 3);
        sViewsWithIds.put(R.id.tv_wallet_cash_yue, 4);
        sViewsWithIds.put(R.id.et_wallet_cash_detailmoney, 5);
        sViewsWithIds.put(R.id.ll_wallet_cash_commit, 6);
    }
    public ActivityWalletCashBinding(DataBindingComponent bindingComponent, View root) {
        // Passes 0 observed fields, which is why onFieldChange never has a field to report.
        super(bindingComponent, root, 0);
        // Array size 7 covers slots 0 to 6; ll_wallet_cash_commit is slot 6 and becomes
        // llWalletCashCommit below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.easeTitle = (EaseTitleBar) bindings[1];
        this.etWalletCashDetailmoney = (EditText) bindings[5];
        this.etWalletCashName = (EditText) bindings[2];
        this.etWalletCashPhone = (EditText) bindings[3];
        this.llWalletCashCommit = (LinearLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind matched, as the root has now been found.
        this.mboundView0.setTag(null);
        this.tvWalletCashYue = (TextView) bindings[4];
        // Stores this binding on the root view so DataBindingUtil can look it up from the view.
        setRootTag(root);
        // Schedules the first executeBindings pass.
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
            // True whenever any flag bit remains, such as right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id, as none is declared.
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
            // Taken and reset together under the lock so a concurrent invalidateAll is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityWalletCashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWalletCashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Delegates inflation of activity_wallet_cash to DataBindingUtil, which attaches to root
        // only if attachToRoot is true.
        return DataBindingUtil.<ActivityWalletCashBinding>inflate(inflater, R.layout.activity_wallet_cash, root, attachToRoot, bindingComponent);
    }
    public static ActivityWalletCashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWalletCashBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached and routes through bind, so the tag check also covers this path.
        return bind(inflater.inflate(R.layout.activity_wallet_cash, null, false), bindingComponent);
    }
    public static ActivityWalletCashBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWalletCashBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, or a null one, throws, rather than binding views that do not belong to
        // this layout.
        if (!"layout/activity_wallet_cash_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWalletCashBinding(bindingComponent, view);
    }
}

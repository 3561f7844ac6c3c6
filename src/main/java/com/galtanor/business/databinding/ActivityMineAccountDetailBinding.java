/*
 * Binds the activity_mine_account_detail layout, with no variables or observable fields declared.
 * Seven TextViews, a Button, an EaseTitleBar and the root LinearLayout are found once and held in
 * final fields. The inflate overloads create the view tree, and bind verifies its root tag before
 * construction. The dirty-flag word, guarded by this object's lock, is set by invalidateAll,
 * tested by hasPendingBindings and cleared by executeBindings.
 */
package com.galtanor.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvonor.common.view.easeView.EaseTitleBar;
import com.galtanor.business.R;

public class ActivityMineAccountDetailBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each of nine view IDs to a slot from 1 to 9; for example, tv_bill_money fills slot 3
     * and btn_show_detail slot 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.easeTitle, 1);
        sViewsWithIds.put(R.id.tv_bill_name, 2);
        sViewsWithIds.put(R.id.tv_bill_money, 3);
        sViewsWithIds.put(R.id.tv_order_status, 4);
        sViewsWithIds.put(R.id.tv_pay_type, 5);
        sViewsWithIds.put(R.id.tv_get_name, 6);
        sViewsWithIds.put(R.id.tv_phone_and_content, 7);
        sViewsWithIds.put(R.id.tv_create_time, 8);
        sViewsWithIds.put(R.id.btn_show_detail, 9);
    }

    // views
    public final Button btnShowDetail;
    public final EaseTitleBar easeTitle;
    private final LinearLayout mboundView0;
    public final TextView tvBillMoney;
    public final TextView tvBillName;
    public final TextView tvCreateTime;
    public final TextView tvGetName;
    public final TextView tvOrderStatus;
    public final TextView tvPayType;
    public final TextView tvPhoneAndContent;

    public ActivityMineAccountDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class there are no local observed fields to track.
        super(bindingComponent, root, 0);

        // Size 10: slot 0 holds the root, and slots 1–9 hold the IDs above.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnShowDetail = (Button) bindings[9];
        this.easeTitle = (EaseTitleBar) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping is done with it.
        this.mboundView0.setTag(null);
        this.tvBillMoney = (TextView) bindings[3];
        this.tvBillName = (TextView) bindings[2];
        this.tvCreateTime = (TextView) bindings[8];
        this.tvGetName = (TextView) bindings[6];
        this.tvOrderStatus = (TextView) bindings[4];
        this.tvPayType = (TextView) bindings[5];
        this.tvPhoneAndContent = (TextView) bindings[7];
        // Stores this binding on the root view for later lookup from the view.
        setRootTag(root);
        // Turns the all-ones initial flags into 0x1 and schedules executeBindings.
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
            // Non-zero between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variableId is refused, as no variables exist.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps and clears the flags under the lock, so an invalidateAll racing with this call
            // isn't erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityMineAccountDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Passes the default component on to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMineAccountDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root and hands back the binding. The cast
        // requires that the binding for this layout is of this class.
        return (ActivityMineAccountDetailBinding) DataBindingUtil.inflate(inflater,
                R.layout.activity_mine_account_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityMineAccountDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMineAccountDetailBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // Inflation has no parent, so the root's layout params stay unset until the caller adds it
        // to a parent.
        return bind(inflater.inflate(R.layout.activity_mine_account_detail, null, false), bindingComponent);
    }

    public static ActivityMineAccountDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMineAccountDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Comparing from the literal side means a null tag fails the check instead of throwing,
        // and the message prints the tag found.
        if (!"layout/activity_mine_account_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMineAccountDetailBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

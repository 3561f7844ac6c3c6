/*
 * Exposes the views of the activity_order_details layout as final typed fields. That layout is a
 * nested scroll view holding a title bar, a wait-time row, status, refund reason and notice texts,
 * a user avatar and name, two content containers, price texts, talk and call rows, address and
 * time texts, order number, creation time and pay type, and two operate texts. Static inflate
 * overloads and bind lead to the constructor, which runs only after the root's layout tag passes
 * the check. The constructor maps the 21 IDs in a single pass. With no variables in the layout, a
 * rebind just clears the dirty flag.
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

public class ActivityOrderDetailsBinding extends ViewDataBinding {
    /**
     * The layout includes no sub-layouts, so only views with IDs are resolved.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 21 go to the views listed here, and slot 0 to the root. The numbers must stay
     * unique, because each one picks the array slot read in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.easeTitle, 1);
        sViewsWithIds.put(R.id.ll_order_wait_time, 2);
        sViewsWithIds.put(R.id.tv_order_wait_time, 3);
        sViewsWithIds.put(R.id.tv_order_status, 4);
        sViewsWithIds.put(R.id.tv_refund_reason, 5);
        sViewsWithIds.put(R.id.tv_notice, 6);
        sViewsWithIds.put(R.id.civ_user, 7);
        sViewsWithIds.put(R.id.tv_user_name, 8);
        sViewsWithIds.put(R.id.ll_order_content, 9);
        sViewsWithIds.put(R.id.tv_express_price, 10);
        sViewsWithIds.put(R.id.ll_activity_content, 11);
        sViewsWithIds.put(R.id.tv_order_real_price, 12);
        sViewsWithIds.put(R.id.ll_talk, 13);
        sViewsWithIds.put(R.id.ll_call, 14);
        sViewsWithIds.put(R.id.tv_arrive_time, 15);
        sViewsWithIds.put(R.id.tv_address, 16);
        sViewsWithIds.put(R.id.tv_order_number, 17);
        sViewsWithIds.put(R.id.tv_order_createtime, 18);
        sViewsWithIds.put(R.id.tv_order_paytype, 19);
        sViewsWithIds.put(R.id.tv_order_operate1, 20);
        sViewsWithIds.put(R.id.tv_order_operate2, 21);
    }
    /**
     * The root, typed as the support library's NestedScrollView. It is private; callers use
     * getRoot instead.
     */
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    /**
     * Avatar view, typed to a custom circular image view, so the layout must declare that class
     * for civ_user.
     */
    @NonNull
    public final com.calvonor.common.view.CircleImageView civUser;
    @NonNull
    public final com.calvonor.common.view.easeView.EaseTitleBar easeTitle;
    /**
     * Listed separately from llOrderContent; both are plain LinearLayouts and are only exposed
     * here, never filled by this class.
     */
    @NonNull
    public final android.widget.LinearLayout llActivityContent;
    @NonNull
    public final android.widget.LinearLayout llCall;
    @NonNull
    public final android.widget.LinearLayout llOrderContent;
    @NonNull
    public final android.widget.LinearLayout llOrderWaitTime;
    @NonNull
    public final android.widget.LinearLayout llTalk;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvArriveTime;
    @NonNull
    public final android.widget.TextView tvExpressPrice;
    @NonNull
    public final android.widget.TextView tvNotice;
    @NonNull
    public final android.widget.TextView tvOrderCreatetime;
    @NonNull
    public final android.widget.TextView tvOrderNumber;
    /**
     * The two operate texts are kept apart (slots 20 and 21) so callers can configure each one on
     * its own.
     */
    @NonNull
    public final android.widget.TextView tvOrderOperate1;
    @NonNull
    public final android.widget.TextView tvOrderOperate2;
    @NonNull
    public final android.widget.TextView tvOrderPaytype;
    @NonNull
    public final android.widget.TextView tvOrderRealPrice;
    @NonNull
    public final android.widget.TextView tvOrderStatus;
    @NonNull
    public final android.widget.TextView tvOrderWaitTime;
    @NonNull
    public final android.widget.TextView tvRefundReason;
    @NonNull
    public final android.widget.TextView tvUserName;
    /**
     * All bits start set; the constructor calls invalidateAll, which sets it to 1.
     */
    private long mDirtyFlags = -1;
    public ActivityOrderDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns 22 slots, the root plus the 21 IDs. For example, tv_order_operate2 is at slot
        // 21, the highest, so adding a view needs a new slot here and in sViewsWithIds, or the new
        // view is never found.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        // The cast order here does not matter; each line reads its view by the slot number given
        // in sViewsWithIds.
        this.civUser = (com.calvonor.common.view.CircleImageView) bindings[7];
        this.easeTitle = (com.calvonor.common.view.easeView.EaseTitleBar) bindings[1];
        this.llActivityContent = (android.widget.LinearLayout) bindings[11];
        this.llCall = (android.widget.LinearLayout) bindings[14];
        this.llOrderContent = (android.widget.LinearLayout) bindings[9];
        this.llOrderWaitTime = (android.widget.LinearLayout) bindings[2];
        this.llTalk = (android.widget.LinearLayout) bindings[13];
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Removes the marker tag that bind used to check the layout.
        this.mboundView0.setTag(null);
        this.tvAddress = (android.widget.TextView) bindings[16];
        this.tvArriveTime = (android.widget.TextView) bindings[15];
        this.tvExpressPrice = (android.widget.TextView) bindings[10];
        this.tvNotice = (android.widget.TextView) bindings[6];
        this.tvOrderCreatetime = (android.widget.TextView) bindings[18];
        this.tvOrderNumber = (android.widget.TextView) bindings[17];
        this.tvOrderOperate1 = (android.widget.TextView) bindings[20];
        this.tvOrderOperate2 = (android.widget.TextView) bindings[21];
        this.tvOrderPaytype = (android.widget.TextView) bindings[19];
        this.tvOrderRealPrice = (android.widget.TextView) bindings[12];
        this.tvOrderStatus = (android.widget.TextView) bindings[4];
        this.tvOrderWaitTime = (android.widget.TextView) bindings[3];
        this.tvRefundReason = (android.widget.TextView) bindings[5];
        this.tvUserName = (android.widget.TextView) bindings[8];
        // Links the binding to the root so it can be retrieved from the view later.
        setRootTag(root);
        // Queues the first rebind and marks the binding dirty until it runs.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the same lock that hasPendingBindings and executeBindings use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending; the flag only ever holds 1, every bit set, or 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // No variables are declared, so every setVariable call fails with false.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports that nothing changed, so no rebind is ever triggered by observed data.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityOrderDetailsBinding)DataBindingUtil.<ActivityOrderDetailsBinding>inflate(inflater, com.galtanor.business.R.layout.activity_order_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.galtanor.business.R.layout.activity_order_details, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOrderDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_order_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderDetailsBinding(bindingComponent, view);
    }
}

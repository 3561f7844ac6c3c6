/*
 * Binds the activity_home_fragment layout, mapping its root and twenty-one ID-tagged views once
 * into public final fields. No variables or observable fields are declared, so executeBindings has
 * no expressions to apply. Instances come from the inflate overloads, or from bind, which requires
 * this layout's tag on the root before the constructor maps views. mDirtyFlags, guarded by this
 * object's lock, links invalidateAll, which sets it and requests a rebind, to hasPendingBindings
 * and executeBindings, which test and clear it.
 */
package com.galtanor.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtanor.business.R;

public class ActivityHomeFragmentBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each resource ID to an array slot. Slots 2–5, 6–9, 12–15 and 16–19 each hold a
     * RelativeLayout, an ImageView, a TextView and a second ImageView, while slots 10–11 hold a
     * RelativeLayout and one ImageView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_bottom, 1);
        sViewsWithIds.put(R.id.rl_home, 2);
        sViewsWithIds.put(R.id.iv_home, 3);
        sViewsWithIds.put(R.id.tv_home, 4);
        sViewsWithIds.put(R.id.iv_home_msgRed, 5);
        sViewsWithIds.put(R.id.rl_order, 6);
        sViewsWithIds.put(R.id.iv_order, 7);
        sViewsWithIds.put(R.id.tv_order, 8);
        sViewsWithIds.put(R.id.iv_order_msgRed, 9);
        sViewsWithIds.put(R.id.rr_release, 10);
        sViewsWithIds.put(R.id.image_release, 11);
        sViewsWithIds.put(R.id.rl_shop, 12);
        sViewsWithIds.put(R.id.iv_shop, 13);
        sViewsWithIds.put(R.id.tv_shop, 14);
        sViewsWithIds.put(R.id.iv_shop_msgRed, 15);
        sViewsWithIds.put(R.id.rl_my, 16);
        sViewsWithIds.put(R.id.iv_my, 17);
        sViewsWithIds.put(R.id.tv_my, 18);
        sViewsWithIds.put(R.id.iv_my_msgRed, 19);
        sViewsWithIds.put(R.id.view_line, 20);
        sViewsWithIds.put(R.id.container, 21);
    }

    // views
    public final RelativeLayout activityHomeFragment;
    public final FrameLayout container;
    public final ImageView imageRelease;
    public final ImageView ivHome;
    public final ImageView ivHomeMsgRed;
    public final ImageView ivMy;
    public final ImageView ivMyMsgRed;
    public final ImageView ivOrder;
    public final ImageView ivOrderMsgRed;
    public final ImageView ivShop;
    public final ImageView ivShopMsgRed;
    public final LinearLayout llBottom;
    public final RelativeLayout rlHome;
    public final RelativeLayout rlMy;
    public final RelativeLayout rlOrder;
    public final RelativeLayout rlShop;
    public final RelativeLayout rrRelease;
    public final TextView tvHome;
    public final TextView tvMy;
    public final TextView tvOrder;
    public final TextView tvShop;
    public final View viewLine;

    public ActivityHomeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the number of local observed fields, and onFieldChange correspondingly has no
        // cases.
        super(bindingComponent, root, 0);

        // The 22 slots are the root at slot 0 plus 21 IDs. A cast below throws ClassCastException
        // if a view in the inflated tree has a different type from its field.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        // The root is exposed as a public field too. Its tag is cleared right after, so it no
        // longer carries the layout string that bind() tested.
        this.activityHomeFragment = (RelativeLayout) bindings[0];
        this.activityHomeFragment.setTag(null);
        this.container = (FrameLayout) bindings[21];
        this.imageRelease = (ImageView) bindings[11];
        this.ivHome = (ImageView) bindings[3];
        this.ivHomeMsgRed = (ImageView) bindings[5];
        this.ivMy = (ImageView) bindings[17];
        this.ivMyMsgRed = (ImageView) bindings[19];
        this.ivOrder = (ImageView) bindings[7];
        this.ivOrderMsgRed = (ImageView) bindings[9];
        this.ivShop = (ImageView) bindings[13];
        this.ivShopMsgRed = (ImageView) bindings[15];
        this.llBottom = (LinearLayout) bindings[1];
        this.rlHome = (RelativeLayout) bindings[2];
        this.rlMy = (RelativeLayout) bindings[16];
        this.rlOrder = (RelativeLayout) bindings[6];
        this.rlShop = (RelativeLayout) bindings[12];
        this.rrRelease = (RelativeLayout) bindings[10];
        this.tvHome = (TextView) bindings[4];
        this.tvMy = (TextView) bindings[18];
        this.tvOrder = (TextView) bindings[8];
        this.tvShop = (TextView) bindings[14];
        this.viewLine = (View) bindings[20];
        // Records this binding on the root so it can be found from the view later.
        setRootTag(root);
        // Replaces the all-ones value the field initializer gave after super returned: the flags
        // become 0x1 and a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock serialises this write with the read-and-clear in executeBindings, so a request
        // arriving mid-rebind is kept.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no declared variables, every variableId is refused with false, so a setVariable
        // call changes nothing.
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
        // Takes and zeroes the flags together, so hasPendingBindings reports false until the next
        // invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityHomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true, and the result is cast to this type.
        return (ActivityHomeFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.activity_home_fragment, root,
                attachToRoot, bindingComponent);
    }

    public static ActivityHomeFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHomeFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent means no parent supplies layout params for the root. The
        // view then passes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_home_fragment, null, false), bindingComponent);
    }

    public static ActivityHomeFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHomeFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing tag makes equals return false instead of throwing, so the exception message
        // shows null.
        if (!"layout/activity_home_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeFragmentBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

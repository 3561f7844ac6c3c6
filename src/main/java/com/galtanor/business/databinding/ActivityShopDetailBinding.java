/*
 * Gives the shop detail layout's views typed fields: a CircleImageView, a RatingBar, a ListView,
 * RelativeLayout and FrameLayout containers, a title bar, many TextViews, two ImageViews and a
 * plain View. The static block assigns 22 ids to slots 1 to 22, the constructor has mapBindings
 * fill a 23-slot array and casts each slot to its field, and the root RelativeLayout in slot 0
 * stays private. The class binds no data itself: setVariable, onFieldChange and executeBindings
 * only refuse input or clear the dirty flag, so callers fill the views through these fields after
 * inflate or bind.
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
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvonor.common.view.CircleImageView;
import com.calvonor.common.view.easeView.EaseTitleBar;
import com.galtanor.business.R;

public class ActivityShopDetailBinding extends ViewDataBinding {
    /**
     * Null because no other bound layouts are included.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled once by the static block and shared by every instance; each id maps to one slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final CircleImageView bivShopPhoto;
    public final EaseTitleBar easeTitle;
    public final FrameLayout flLience;
    /**
     * Holds a TextView from slot 13, so callers must treat it as text and not as an image.
     */
    public final TextView ivAddress;
    public final ImageView ivLicense;
    public final ImageView ivShopLicense;
    /**
     * The ListView from slot 20; this binding sets no adapter or items on it.
     */
    public final ListView listActivity;
    private final RelativeLayout rootLayout;
    public final RatingBar rating;
    public final RelativeLayout rlBizActivity;
    public final RelativeLayout rlLicense;
    public final TextView tvMonthSales;
    public final TextView tvShippingCost;
    public final TextView tvShopActivityTitle;
    public final TextView tvShopAddress;
    public final TextView tvShopExpress;
    public final TextView tvShopName;
    public final TextView tvShopNotice;
    public final TextView tvShopPhone;
    public final TextView tvShopQuality;
    public final TextView tvShopTag;
    public final TextView tvWorkTime;
    /**
     * A plain View from slot 11, cast only to View.
     */
    public final View viewActivity;

    static {
        sViewsWithIds.put(R.id.easeTitle, 1);
        sViewsWithIds.put(R.id.rl_biz_activity, 2);
        sViewsWithIds.put(R.id.biv_shop_photo, 3);
        sViewsWithIds.put(R.id.tv_shop_name, 4);
        sViewsWithIds.put(R.id.tv_month_sales, 5);
        sViewsWithIds.put(R.id.rating, 6);
        sViewsWithIds.put(R.id.tv_shop_quality, 7);
        sViewsWithIds.put(R.id.tv_shipping_cost, 8);
        sViewsWithIds.put(R.id.tv_shop_express, 9);
        sViewsWithIds.put(R.id.tv_shop_notice, 10);
        sViewsWithIds.put(R.id.view_activity, 11);
        sViewsWithIds.put(R.id.tv_shop_tag, 12);
        sViewsWithIds.put(R.id.iv_address, 13);
        sViewsWithIds.put(R.id.tv_shop_address, 14);
        sViewsWithIds.put(R.id.tv_shop_phone, 15);
        sViewsWithIds.put(R.id.tv_work_time, 16);
        sViewsWithIds.put(R.id.rl_license, 17);
        sViewsWithIds.put(R.id.iv_shop_license, 18);
        sViewsWithIds.put(R.id.tv_shop_activity_title, 19);
        sViewsWithIds.put(R.id.list_activity, 20);
        sViewsWithIds.put(R.id.fl_lience, 21);
        sViewsWithIds.put(R.id.iv_license, 22);
    }

    public ActivityShopDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(
                bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.bivShopPhoto = (CircleImageView) bindings[3];
        this.easeTitle = (EaseTitleBar) bindings[1];
        // Takes the FrameLayout from slot 21, which shares the lower part of the table with
        // ivLicense in slot 22.
        this.flLience = (FrameLayout) bindings[21];
        this.ivAddress = (TextView) bindings[13];
        this.ivLicense = (ImageView) bindings[22];
        this.ivShopLicense = (ImageView) bindings[18];
        this.listActivity = (ListView) bindings[20];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind checks, before setRootTag stores this binding on the
        // root.
        this.rootLayout.setTag(null);
        this.rating = (RatingBar) bindings[6];
        this.rlBizActivity = (RelativeLayout) bindings[2];
        this.rlLicense = (RelativeLayout) bindings[17];
        this.tvMonthSales = (TextView) bindings[5];
        this.tvShippingCost = (TextView) bindings[8];
        this.tvShopActivityTitle = (TextView) bindings[19];
        this.tvShopAddress = (TextView) bindings[14];
        this.tvShopExpress = (TextView) bindings[9];
        this.tvShopName = (TextView) bindings[4];
        this.tvShopNotice = (TextView) bindings[10];
        this.tvShopPhone = (TextView) bindings[15];
        this.tvShopQuality = (TextView) bindings[7];
        this.tvShopTag = (TextView) bindings[12];
        this.tvWorkTime = (TextView) bindings[16];
        this.viewActivity = (View) bindings[11];
        setRootTag(root);
        // Marks the binding dirty with 1 and schedules executeBindings through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending, so this stays true from construction until the
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False for any id, since the layout has no variables to set.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passed 0 observed fields, so no change ever arrives here to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The dirty flags are read and reset under the same lock that invalidateAll takes, so a
        // flag set between the two steps is not lost; the copy is not used afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityShopDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShopDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate and bind the layout, so the parent and attach flag are
        // applied by the inflater.
        return (ActivityShopDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_shop_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityShopDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShopDetailBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so layout parameters from a parent are not applied, then
        // checks the root tag in bind.
        return bind(inflater.inflate(R.layout.activity_shop_detail, null, false), bindingComponent);
    }

    public static ActivityShopDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShopDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root still holding this layout's tag passes; otherwise a RuntimeException is
        // thrown naming the tag found.
        if (!"layout/activity_shop_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopDetailBinding(bindingComponent, view);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 1 before
     * any rebind can run.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Connects the activity_add_goods layout, a form of text labels, edit fields, image views and one
 * button, to typed public fields. The constructor asks ViewDataBinding.mapBindings for 24 slots,
 * slot 0 being the root LinearLayout and slots 1 to 23 the views whose ids the static block
 * registers, then casts each slot to its declared type. No variables are bound, so executeBindings
 * has nothing to apply beyond clearing mDirtyFlags. bind accepts only a root tagged with this
 * layout's name.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvonor.common.view.easeView.EaseTitleBar;
import com.galtanor.business.R;

public class ActivityAddGoodsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnAddGoods;
    @NonNull
    public final EaseTitleBar easeTitle;
    @NonNull
    public final EditText etGoodsBrand;
    @NonNull
    public final EditText etGoodsName;
    @NonNull
    public final EditText etGoodsUnit;
    @NonNull
    public final EditText etGoodsWeight;
    @NonNull
    public final EditText etSalePrice;
    @NonNull
    public final EditText etStoreQuantity;
    @NonNull
    public final ImageView ivChooseCategory;
    @NonNull
    public final ImageView ivGoodsDes;
    /**
     * Typed TextView, not ImageView, to match the cast of bindings[22]; changing one without the
     * other throws ClassCastException during construction.
     */
    @NonNull
    public final TextView ivGoodsWeight;
    @NonNull
    public final ImageView ivPhotoGoods;
    @NonNull
    public final ImageView ivPurchaseLimit;
    /**
     * Starts at -1, is set to 1 by invalidateAll and to 0 by executeBindings; hasPendingBindings
     * reports any nonzero value as pending.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvBrandDes;
    @NonNull
    public final TextView tvCategoryDes;
    @NonNull
    public final TextView tvGoodsCategory;
    @NonNull
    public final TextView tvGoodsDes;
    @NonNull
    public final TextView tvGoodsNameDes;
    @NonNull
    public final TextView tvGoodsUnit;
    @NonNull
    public final TextView tvPurchaseLimit;
    @NonNull
    public final TextView tvSalePrice;
    @NonNull
    public final TextView tvStoreQuantity;
    @NonNull
    public final TextView tvUploadPic;

    public ActivityAddGoodsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 24 is the root plus the 23 ids registered below, the highest slot being 23 for
        // btnAddGoods.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 24, ActivityAddGoodsBinding.sIncludes, ActivityAddGoodsBinding.sViewsWithIds);
        // Fields are assigned in alphabetical order, not slot order. Each slot number comes from
        // the static block, for example btn_add_goods is 23 and et_goods_name is 3.
        this.btnAddGoods = (Button) bindings[23];
        this.easeTitle = (EaseTitleBar) bindings[1];
        this.etGoodsBrand = (EditText) bindings[5];
        this.etGoodsName = (EditText) bindings[3];
        this.etGoodsUnit = (EditText) bindings[10];
        this.etGoodsWeight = (EditText) bindings[21];
        this.etSalePrice = (EditText) bindings[14];
        this.etStoreQuantity = (EditText) bindings[12];
        this.ivChooseCategory = (ImageView) bindings[8];
        this.ivGoodsDes = (ImageView) bindings[18];
        this.ivGoodsWeight = (TextView) bindings[22];
        this.ivPhotoGoods = (ImageView) bindings[16];
        this.ivPurchaseLimit = (ImageView) bindings[20];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBrandDes = (TextView) bindings[4];
        this.tvCategoryDes = (TextView) bindings[6];
        this.tvGoodsCategory = (TextView) bindings[7];
        this.tvGoodsDes = (TextView) bindings[17];
        this.tvGoodsNameDes = (TextView) bindings[2];
        this.tvGoodsUnit = (TextView) bindings[9];
        this.tvPurchaseLimit = (TextView) bindings[19];
        this.tvSalePrice = (TextView) bindings[13];
        this.tvStoreQuantity = (TextView) bindings[11];
        this.tvUploadPic = (TextView) bindings[15];
        this.setRootTag(root);
        // Overwrites the -1 set above with 1 and requests a rebind, so the first executeBindings
        // still runs even though it binds nothing.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind is called after the synchronized block, so the lock is not held while the
        // rebind is scheduled.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        // True from construction until executeBindings has cleared the flags.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return false;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Takes and clears the flags under the lock. With no variables or observed fields, no
            // later binding step uses the value.
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityAddGoodsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddGoodsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which inflates R.layout.activity_add_goods for the given
        // parent and builds this binding for the result; with attachToRoot true the root is added
        // to that parent.
        return (ActivityAddGoodsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_add_goods, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAddGoodsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddGoodsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Uses a null parent and attachToRoot false, then routes the view through bind so the tag
        // check applies.
        return bind(inflater.inflate(R.layout.activity_add_goods, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAddGoodsBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddGoodsBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The tag must equal this exact string. A view from another layout, or one with a null
        // tag, falls through to the exception, which carries the tag it saw.
        if ("layout/activity_add_goods_0".equals(view.getTag())) {
            return new ActivityAddGoodsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // No included layouts. Slot numbers run 1 to 23 in the order the puts are listed, and each
        // must match the index and cast used in the constructor, for example et_sale_price gives
        // 14, read as bindings[14] and cast to EditText for etSalePrice.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.easeTitle, 1);
        ActivityAddGoodsBinding.sViewsWithIds.put(R.id.tv_goods_name_des, 2);
        ActivityAddGoodsBinding.sViewsWithIds.put(R.id.et_goods_name, 3);
        ActivityAddGoodsBinding.sViewsWithIds.put(R.id.tv_brand_des, 4);
        ActivityAddGoodsBinding.sViewsWithIds.put(R.id.et_goods_brand, 5);
        ActivityAddGoodsBinding.sViewsWithIds.put(R.id.tv_category_des, 6);
        ActivityAddGoodsBinding.sViewsWithIds.put(R.id.tv_goods_category, 7);
        ActivityAddGoodsBinding.sViewsWithIds.put(R.id.iv_choose_category, 8);
        ActivityAddGoodsBinding.sViewsWithIds.put(R.id.tv_goods_unit, 9);
        ActivityAddGoodsBinding.sViewsWithIds.put(R.id.et_goods_unit, 10);
        ActivityAddGoodsBinding.sViewsWithIds.put(R.id.tv_store_quantity, 11);
        ActivityAddGoodsBinding.sViewsWithIds.put(R.id.et_store_quantity, 12);
        ActivityAddGoodsBinding.sViewsWithIds.put(R.id.tv_sale_price, 13);
        ActivityAddGoodsBinding.sViewsWithIds.put(R.id.et_sale_price, 14);
        ActivityAddGoodsBinding.sViewsWithIds.put(R.id.tv_upload_pic, 15);
        ActivityAddGoodsBinding.sViewsWithIds.put(R.id.iv_photo_goods, 16);
        ActivityAddGoodsBinding.sViewsWithIds.put(R.id.tv_goods_des, 17);
        ActivityAddGoodsBinding.sViewsWithIds.put(R.id.iv_goods_des, 18);
        ActivityAddGoodsBinding.sViewsWithIds.put(R.id.tv_purchase_limit, 19);
        ActivityAddGoodsBinding.sViewsWithIds.put(R.id.iv_purchase_limit, 20);
        ActivityAddGoodsBinding.sViewsWithIds.put(R.id.et_goods_weight, 21);
        ActivityAddGoodsBinding.sViewsWithIds.put(R.id.iv_goods_weight, 22);
        ActivityAddGoodsBinding.sViewsWithIds.put(R.id.btn_add_goods, 23);
    }
}

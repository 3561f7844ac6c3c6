/*
 * Gives the activity_fill_shop_info screen typed access to its shop name and contact fields, its
 * opening-time controls, its address text and its three photo pickers. The inflate overloads reach
 * the constructor either through DataBindingUtil or through bind, which first checks the root's
 * layout tag. The constructor resolves all sixteen public views from the mapBindings array by
 * index. It then stores the binding on the root and asks for a rebind. The lock-guarded dirty-flag
 * word links invalidateAll, hasPendingBindings and executeBindings, while setVariable and
 * onFieldChange always decline.
 */
package com.galtanor.business.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.galtanor.business.R;

public class ActivityFillShopInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns each layout id its index in the bindings array, for example
     * R.id.store_logo_picker_photo to 16; index 0 is reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.easeTitle, 1);
        sViewsWithIds.put(R.id.et_shop_name, 2);
        sViewsWithIds.put(R.id.et_contact_name, 3);
        sViewsWithIds.put(R.id.rg_opening_time, 4);
        sViewsWithIds.put(R.id.rb_all_time, 5);
        sViewsWithIds.put(R.id.rb_custom_time, 6);
        sViewsWithIds.put(R.id.ll_opening_time, 7);
        sViewsWithIds.put(R.id.tv_shop_open_time, 8);
        sViewsWithIds.put(R.id.tv_shop_close_time, 9);
        sViewsWithIds.put(R.id.tv_shop_address, 10);
        sViewsWithIds.put(R.id.tv_pic_hint_one, 11);
        sViewsWithIds.put(R.id.store_picker_photo, 12);
        sViewsWithIds.put(R.id.tv_pic__hint_two, 13);
        sViewsWithIds.put(R.id.store_inside_picker_photo, 14);
        sViewsWithIds.put(R.id.tv_pic__hint_three, 15);
        sViewsWithIds.put(R.id.store_logo_picker_photo, 16);
        sViewsWithIds.put(R.id.btn_next, 17);
    }
    // views
    public final android.widget.Button btnNext;
    public final com.calvonor.common.view.easeView.EaseTitleBar easeTitle;
    public final android.widget.EditText etContactName;
    public final android.widget.EditText etShopName;
    public final android.widget.LinearLayout llOpeningTime;
    /**
     * Holds the root LinearLayout, used only so its marker tag can be cleared.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RadioButton rbAllTime;
    public final android.widget.RadioButton rbCustomTime;
    public final android.widget.RadioGroup rgOpeningTime;
    public final android.widget.ImageView storeInsidePickerPhoto;
    public final android.widget.ImageView storeLogoPickerPhoto;
    public final android.widget.ImageView storePickerPhoto;
    public final android.widget.TextView tvPicHintOne;
    public final android.widget.TextView tvPicHintThree;
    public final android.widget.TextView tvPicHintTwo;
    public final android.widget.TextView tvShopAddress;
    /**
     * Is typed as Button despite its prefix, as is tvShopOpenTime; the cast below fails if the
     * layout uses another class for tv_shop_close_time.
     */
    public final android.widget.Button tvShopCloseTime;
    public final android.widget.Button tvShopOpenTime;

    public ActivityFillShopInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Reserves 18 slots for indexes 0 to 17, with btn_next at index 17 as the highest.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.btnNext = (android.widget.Button) bindings[17];
        this.easeTitle = (com.calvonor.common.view.easeView.EaseTitleBar) bindings[1];
        this.etContactName = (android.widget.EditText) bindings[3];
        this.etShopName = (android.widget.EditText) bindings[2];
        this.llOpeningTime = (android.widget.LinearLayout) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the "layout/activity_fill_shop_info_0" marker after mapping, so the tag that
        // bind checked does not stay on the root.
        this.mboundView0.setTag(null);
        this.rbAllTime = (android.widget.RadioButton) bindings[5];
        this.rbCustomTime = (android.widget.RadioButton) bindings[6];
        this.rgOpeningTime = (android.widget.RadioGroup) bindings[4];
        this.storeInsidePickerPhoto = (android.widget.ImageView) bindings[14];
        this.storeLogoPickerPhoto = (android.widget.ImageView) bindings[16];
        this.storePickerPhoto = (android.widget.ImageView) bindings[12];
        this.tvPicHintOne = (android.widget.TextView) bindings[11];
        this.tvPicHintThree = (android.widget.TextView) bindings[15];
        this.tvPicHintTwo = (android.widget.TextView) bindings[13];
        this.tvShopAddress = (android.widget.TextView) bindings[10];
        this.tvShopCloseTime = (android.widget.Button) bindings[9];
        this.tvShopOpenTime = (android.widget.Button) bindings[8];
        // Attaches this binding to the root view so DataBindingUtil.getBinding can look it up from
        // that view.
        setRootTag(root);
        // Comes after every assignment, so the first queued pass runs on a fully set up binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, the single flag here, which replaces the initial all-ones
                // value.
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The locked read-and-reset keeps a concurrent invalidateAll from being lost; such a call
        // is picked up by the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityFillShopInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFillShopInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout with the given parent and attach choice, then builds
        // this binding from the inflated view's tag.
        return android.databinding.DataBindingUtil.<ActivityFillShopInfoBinding>inflate(inflater, com.galtanor.business.R.layout.activity_fill_shop_info, root, attachToRoot, bindingComponent);
    }
    public static ActivityFillShopInfoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFillShopInfoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with a null parent skips the root element's layout_ attributes, and bind then
        // checks the view's tag.
        return bind(inflater.inflate(com.galtanor.business.R.layout.activity_fill_shop_info, null, false), bindingComponent);
    }
    public static ActivityFillShopInfoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFillShopInfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the tag equals "layout/activity_fill_shop_info_0"; a view inflated from
        // another layout, or one with a null tag, ends here.
        if (!"layout/activity_fill_shop_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFillShopInfoBinding(bindingComponent, view);
    }
}

/*
 * Exposes the feedback layout's views as typed fields: a title bar, three LinearLayout and
 * ImageView pairs, an EditText with a TextView beside it, a MultiPickResultView from the
 * photopicker library, and a Button, all inside a ScrollView root. The constructor has mapBindings
 * walk the inflated tree into a twelve-slot array by way of the static id table and casts each
 * slot into its field. With no variables or observed fields, the dirty flag is the only state, set
 * by invalidateAll and cleared by executeBindings.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calvonor.common.view.easeView.EaseTitleBar;
import com.galtanor.business.R;

import me.iwf.photopicker.widget.MultiPickResultView;

public class ActivityShopFeedBackBinding extends ViewDataBinding {
    /**
     * Null since the layout includes no other bound layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for the eleven ids with fields; slot 0 is left for the root ScrollView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final Button btnNext;
    public final EaseTitleBar easeTitle;
    public final EditText etDes;
    /**
     * Paired with llQuestionAccount: the layout holds each ImageView next to its LinearLayout, in
     * slots 5 and 4.
     */
    public final ImageView ivAccountSelected;
    public final ImageView ivOtherSelected;
    public final ImageView ivProductSelected;
    public final LinearLayout llQuestionAccount;
    public final LinearLayout llQuestionOther;
    public final LinearLayout llQuestionProduct;
    /**
     * The root ScrollView from slot 0, kept private and reached through getRoot().
     */
    private final ScrollView rootLayout;
    /**
     * The photopicker view from slot 10; this binding only hands it out and configures nothing on
     * it.
     */
    public final MultiPickResultView pickerViewPhoto;
    public final TextView tvDesCount;

    static {
        sViewsWithIds.put(R.id.easeTitle, 1);
        sViewsWithIds.put(R.id.ll_question_product, 2);
        sViewsWithIds.put(R.id.iv_product_selected, 3);
        sViewsWithIds.put(R.id.ll_question_account, 4);
        sViewsWithIds.put(R.id.iv_account_selected, 5);
        sViewsWithIds.put(R.id.ll_question_other, 6);
        sViewsWithIds.put(R.id.iv_other_selected, 7);
        sViewsWithIds.put(R.id.et_des, 8);
        sViewsWithIds.put(R.id.tv_des_count, 9);
        sViewsWithIds.put(R.id.picker_view_photo, 10);
        sViewsWithIds.put(R.id.btn_next, 11);
    }

    public ActivityShopFeedBackBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Passing 0 tells the base class there are no observed fields to track.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(
                bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnNext = (Button) bindings[11];
        this.easeTitle = (EaseTitleBar) bindings[1];
        this.etDes = (EditText) bindings[8];
        this.ivAccountSelected = (ImageView) bindings[5];
        this.ivOtherSelected = (ImageView) bindings[7];
        this.ivProductSelected = (ImageView) bindings[3];
        this.llQuestionAccount = (LinearLayout) bindings[4];
        this.llQuestionOther = (LinearLayout) bindings[6];
        this.llQuestionProduct = (LinearLayout) bindings[2];
        this.rootLayout = (ScrollView) bindings[0];
        // Removes the layout tag from the root after mapping, so bind cannot wrap this same root a
        // second time.
        this.rootLayout.setTag(null);
        this.pickerViewPhoto = (MultiPickResultView) bindings[10];
        this.tvDesCount = (TextView) bindings[9];
        setRootTag(root);
        // Schedules the first rebind; it clears the flag but sets no view content.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 1 is enough because any nonzero flag counts as dirty.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, since the layout declares none.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The read value is dropped; the point is resetting the flags under the lock so
        // hasPendingBindings turns false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityShopFeedBackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component when none is passed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShopFeedBackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityShopFeedBackBinding) DataBindingUtil.inflate(inflater, R.layout.activity_shop_feed_back, root, attachToRoot, bindingComponent);
    }

    public static ActivityShopFeedBackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShopFeedBackBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent and then checks the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_shop_feed_back, null, false), bindingComponent);
    }

    public static ActivityShopFeedBackBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShopFeedBackBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view without this layout's exact tag is refused with a RuntimeException that shows the
        // tag it found.
        if (!"layout/activity_shop_feed_back_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopFeedBackBinding(bindingComponent, view);
    }

    /**
     * Set after super returns but before the constructor body, so invalidateAll there replaces all
     * ones with 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Holds typed references to the views of the activity_shop_authentic layout: a title bar, four
 * ImageView and TextView pairs, a Button and a FrameLayout. The static id table assigns each view
 * a slot, mapBindings fills a twelve-slot array from the inflated tree, and the constructor casts
 * each slot into its field. Instances come from the inflate overloads, which inflate the layout,
 * or from bind, which wraps an existing root. No variables or expressions are declared, so a
 * rebind only clears the dirty flag.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvonor.common.view.easeView.EaseTitleBar;
import com.galtanor.business.R;

public class ActivityShopAuthenticBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings has nothing to resolve outside this tree.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 11 follow the order of the puts below; slot 0 is reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final Button btnNext;
    public final EaseTitleBar easeTitle;
    public final ImageView ivPhotoFour;
    public final ImageView ivPhotoOne;
    public final ImageView ivPhotoThree;
    public final ImageView ivPhotoTwo;
    /**
     * Holds the FrameLayout from slot 11.
     */
    public final FrameLayout linearVisible;
    private final FrameLayout rootLayout;
    public final TextView tvHintFour;
    public final TextView tvHintOne;
    public final TextView tvHintThree;
    public final TextView tvHintTwo;

    static {
        sViewsWithIds.put(R.id.easeTitle, 1);
        sViewsWithIds.put(R.id.tv_hintOne, 2);
        sViewsWithIds.put(R.id.iv_photoOne, 3);
        sViewsWithIds.put(R.id.tv_hintTwo, 4);
        sViewsWithIds.put(R.id.iv_photoTwo, 5);
        sViewsWithIds.put(R.id.tv_hintThree, 6);
        sViewsWithIds.put(R.id.iv_photoThree, 7);
        sViewsWithIds.put(R.id.tv_hintFour, 8);
        sViewsWithIds.put(R.id.iv_photoFour, 9);
        sViewsWithIds.put(R.id.btn_next, 10);
        sViewsWithIds.put(R.id.linear_visible, 11);
    }

    public ActivityShopAuthenticBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 passed on is the number of observed fields, which matches onFieldChange reacting
        // to nothing.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(
                bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnNext = (Button) bindings[10];
        this.easeTitle = (EaseTitleBar) bindings[1];
        this.ivPhotoFour = (ImageView) bindings[9];
        this.ivPhotoOne = (ImageView) bindings[3];
        this.ivPhotoThree = (ImageView) bindings[7];
        this.ivPhotoTwo = (ImageView) bindings[5];
        this.linearVisible = (FrameLayout) bindings[11];
        this.rootLayout = (FrameLayout) bindings[0];
        // With the root's layout tag cleared, bind rejects this view if it is passed in again.
        this.rootLayout.setTag(null);
        this.tvHintFour = (TextView) bindings[8];
        this.tvHintOne = (TextView) bindings[2];
        this.tvHintThree = (TextView) bindings[6];
        this.tvHintTwo = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding dirty, and 1 is the only bit this layout uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings has run once after the scheduled
            // rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused with false.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityShopAuthenticBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShopAuthenticBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which inflates the layout under the given parent and
        // returns the binding it builds for it.
        return (ActivityShopAuthenticBinding) DataBindingUtil.inflate(inflater, R.layout.activity_shop_authentic, root, attachToRoot, bindingComponent);
    }

    public static ActivityShopAuthenticBinding inflate(LayoutInflater inflater) {
        // Falls back to DataBindingUtil's default component when the caller gives none.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShopAuthenticBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_shop_authentic, null, false), bindingComponent);
    }

    public static ActivityShopAuthenticBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShopAuthenticBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Compares against the exact tag for variant 0 of this layout; a view with no tag also
        // fails, and the message then shows null.
        if (!"layout/activity_shop_authentic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopAuthenticBinding(bindingComponent, view);
    }

    /**
     * Initialized after super returns and before the constructor body, so the constructor's
     * invalidateAll overwrites it with 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Maps the shop preview layout to typed fields for its header, rating, notice, two RecyclerViews,
 * an empty-list hint and a shop-closed overlay. The constructor fills sixteen slots from a single
 * pass over the tree, and each field is a cast of one slot, so the id table, the array size and
 * the casts must agree. Callers obtain an instance through the inflate or bind methods, and bind
 * rejects views not tagged as this layout's root. The layout binds no data, so rebinding only
 * clears the dirty flag.
 */
package com.galtanor.business.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calvonor.common.view.CircleImageView;
import com.calvonor.common.view.easeView.EaseTitleBar;
import com.galtanor.business.R;

public class ActivityShopPreviewBinding extends ViewDataBinding {

    /**
     * No included layouts are registered for this tree.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives each listed id its slot in the mapBindings array. R.id.rcv_category goes to slot 10,
     * which becomes rcvCategory, while R.id.rcv_good takes slot 9 for rcvGood. Adding a view here
     * means extending the array size and the casts together.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.easeTitle, 1);
        sViewsWithIds.put(R.id.shop_head, 2);
        sViewsWithIds.put(R.id.biv_shop_photo, 3);
        sViewsWithIds.put(R.id.tv_select_shopnum, 4);
        sViewsWithIds.put(R.id.tv_shop_time, 5);
        sViewsWithIds.put(R.id.rating, 6);
        sViewsWithIds.put(R.id.tv_shop_rate_sales, 7);
        sViewsWithIds.put(R.id.tv_shop_notice, 8);
        sViewsWithIds.put(R.id.rcv_good, 9);
        sViewsWithIds.put(R.id.rcv_category, 10);
        sViewsWithIds.put(R.id.fl_empty_hint, 11);
        sViewsWithIds.put(R.id.fl_shop_close, 12);
        sViewsWithIds.put(R.id.ll_shop_close, 13);
        sViewsWithIds.put(R.id.tv_shop_close_content, 14);
        sViewsWithIds.put(R.id.iv_shop_close, 15);
    }
    /**
     * Every bit set at first so the binding counts as pending. The constructor's invalidateAll
     * narrows this to bit 0, the only flag.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final CircleImageView bivShopPhoto;
    @NonNull
    public final EaseTitleBar easeTitle;
    @NonNull
    public final FrameLayout flEmptyHint;
    @NonNull
    public final FrameLayout flShopClose;
    @NonNull
    public final ImageView ivShopClose;
    @NonNull
    public final LinearLayout llShopClose;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RatingBar rating;
    @NonNull
    public final RecyclerView rcvCategory;
    @NonNull
    public final RecyclerView rcvGood;
    @NonNull
    public final RelativeLayout shopHead;
    @NonNull
    public final TextView tvSelectShopnum;
    @NonNull
    public final TextView tvShopCloseContent;
    @NonNull
    public final TextView tvShopNotice;
    @NonNull
    public final TextView tvShopRateSales;
    @NonNull
    public final TextView tvShopTime;

    /**
     * Expects the root of an inflated activity_shop_preview tree, which the bind overloads verify
     * first.
     */
    public ActivityShopPreviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns 16 slots: 0 for the LinearLayout root and 1 to 15 for the ids in the table. A
        // slot whose id is absent from the inflated tree would leave its field null despite the
        // annotation.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.bivShopPhoto = (CircleImageView) bindings[3];
        this.easeTitle = (EaseTitleBar) bindings[1];
        // Slots 11 to 15 hold the empty hint and the closed-shop overlay views. Each cast must
        // match the type the layout declares at that id, or the constructor throws.
        this.flEmptyHint = (FrameLayout) bindings[11];
        this.flShopClose = (FrameLayout) bindings[12];
        this.ivShopClose = (ImageView) bindings[15];
        this.llShopClose = (LinearLayout) bindings[13];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind compared against.
        this.mboundView0.setTag(null);
        this.rating = (RatingBar) bindings[6];
        this.rcvCategory = (RecyclerView) bindings[10];
        this.rcvGood = (RecyclerView) bindings[9];
        this.shopHead = (RelativeLayout) bindings[2];
        this.tvSelectShopnum = (TextView) bindings[4];
        this.tvShopCloseContent = (TextView) bindings[14];
        this.tvShopNotice = (TextView) bindings[8];
        this.tvShopRateSales = (TextView) bindings[7];
        this.tvShopTime = (TextView) bindings[5];
        // Attaches this binding to the root view so it can be retrieved from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0 under the lock that executeBindings also takes, then asks the base class to
     * schedule a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and again after any invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * With no variables in the layout, no id is accepted and the result is false for every call.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
        return variableSet;
    }

    /**
     * No observable fields, so no change ever requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }



    /**
     * Swaps the flags for 0 inside the lock. No expressions depend on them, so the pass sets
     * nothing on the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    /**
     * Default-component form. With a parent and attachToRoot true, the inflated tree is added to
     * that parent.
     */
    @NonNull
    public static ActivityShopPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityShopPreviewBinding)DataBindingUtil.inflate(inflater, R.layout.activity_shop_preview, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityShopPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and no attach, then binds. The caller adds getRoot() to a
     * container.
     */
    @NonNull
    public static ActivityShopPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_shop_preview, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityShopPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopPreviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not tagged as this layout's root, including one with a null tag, causes a
        // RuntimeException naming the found tag.
        if (!"layout/activity_shop_preview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopPreviewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

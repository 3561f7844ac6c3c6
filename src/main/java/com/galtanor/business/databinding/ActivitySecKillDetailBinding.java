/*
 * Gives typed access to the views of the activity_sec_kill_detail layout, for example the time
 * rows, result texts, create time and next button. The constructor maps the inflated tree once
 * with mapBindings and the static id-to-slot table, then casts each slot to a widget type. The
 * layout declares no variables and no observables. For that reason, invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear mDirtyFlags. Callers obtain an
 * instance from an inflate overload or from bind, which checks the root's tag first.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calvonor.common.view.easeView.EaseTitleBar;
import com.galtanor.business.R;

public class ActivitySecKillDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Holds 15 view ids mapped to slots 1 to 15. mapBindings adds slot 0 for the root, giving the
     * 16 used below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final Button btnNext;
    public final EaseTitleBar easeTitle;
    public final LinearLayout llTimeEnd;
    public final LinearLayout llTimeStart;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Pending-rebind flags, guarded by the lock on this binding. They are nonzero from
     * construction until the first executeBindings.
     */
    private long mDirtyFlags;
    public final RadioButton rbAllTime;
    public final RadioButton rbCustomTime;
    public final RadioGroup rgActivityTime;
    public final LinearLayout rlSecKillGoods;
    public final TextView tvChooseMpResult;
    public final TextView tvChooseResult;
    public final TextView tvCreateTime;
    public final TextView tvTimeEnd;
    public final TextView tvTimeStart;
    public final View viewLineOne;
    public final View viewLineTwo;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.easeTitle, 1);
        sViewsWithIds.put(R.id.rl_sec_kill_goods, 2);
        sViewsWithIds.put(R.id.tv_choose_result, 3);
        sViewsWithIds.put(R.id.rg_activity_time, 4);
        sViewsWithIds.put(R.id.rb_all_time, 5);
        sViewsWithIds.put(R.id.rb_custom_time, 6);
        sViewsWithIds.put(R.id.view_lineOne, 7);
        sViewsWithIds.put(R.id.ll_time_start, 8);
        sViewsWithIds.put(R.id.tv_time_start, 9);
        sViewsWithIds.put(R.id.view_lineTwo, 10);
        sViewsWithIds.put(R.id.ll_time_end, 11);
        sViewsWithIds.put(R.id.tv_time_end, 12);
        sViewsWithIds.put(R.id.tv_choose_mp_result, 13);
        sViewsWithIds.put(R.id.tv_create_time, 14);
        sViewsWithIds.put(R.id.btn_next, 15);
    }

    /**
     * root is expected to be this layout's inflated top view, still tagged.
     */
    public ActivitySecKillDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Every bit set means pending, so nothing reads as bound yet.
        this.mDirtyFlags = -1;
        // Slot indexes follow sViewsWithIds. For example, R.id.rl_sec_kill_goods maps to 2, and
        // that slot is cast below to a LinearLayout. A cast to the wrong type would throw
        // ClassCastException here, so the table, the size and the casts have to agree.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btnNext = (Button) bindings[15];
        this.easeTitle = (EaseTitleBar) bindings[1];
        this.llTimeEnd = (LinearLayout) bindings[11];
        this.llTimeStart = (LinearLayout) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's layout tag once mapped, so calling bind on the same view afterwards
        // fails its check.
        this.mboundView0.setTag(null);
        this.rbAllTime = (RadioButton) bindings[5];
        this.rbCustomTime = (RadioButton) bindings[6];
        this.rgActivityTime = (RadioGroup) bindings[4];
        this.rlSecKillGoods = (LinearLayout) bindings[2];
        this.tvChooseMpResult = (TextView) bindings[13];
        this.tvChooseResult = (TextView) bindings[3];
        this.tvCreateTime = (TextView) bindings[14];
        this.tvTimeEnd = (TextView) bindings[12];
        this.tvTimeStart = (TextView) bindings[9];
        this.viewLineOne = (View) bindings[7];
        this.viewLineTwo = (View) bindings[10];
        // Links this binding to the root so DataBindingUtil.getBinding finds it.
        setRootTag(root);
        // Requests the first pass, which will only reset the flags.
        invalidateAll();
    }

    /**
     * Flag written under the lock, with the rebind requested after it is released.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True while any flag bit is set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                    if (this.mDirtyFlags != 0) {
                            return true;
                    }
                return false;
        }
    }

    /**
     * Any variable id is refused with false, since the layout defines none.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            return false;
    }

    /**
     * Never reports a change, as no observable field is watched.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
    }

    /**
     * Clears the flags under the lock. There are no expressions, so no view is written.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
                long j = this.mDirtyFlags;
                this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySecKillDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates this resource and returns its binding type, which the cast relies
     * on.
     */
    @NonNull
    public static ActivitySecKillDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySecKillDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_sec_kill_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySecKillDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is passed to the inflater, and bind then validates the tag.
     */
    @NonNull
    public static ActivitySecKillDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_sec_kill_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySecKillDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only the tag of this layout's root passes. Any other tag, null included, throws with that
     * tag in the message.
     */
    @NonNull
    public static ActivitySecKillDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_sec_kill_detail_0".equals(view.getTag())) {
            return new ActivitySecKillDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

/*
 * Connects the activity_add_address layout to typed view fields. The constructor runs
 * ViewDataBinding.mapBindings once over the root view, putting the root in slot 0 and each view
 * whose id is listed in sViewsWithIds in the slot stored for that id, then casts each slot to its
 * widget type. The layout declares no variables, so setVariable and onFieldChange report nothing
 * handled, and executeBindings only clears the dirty flags. Every static inflate overload builds
 * the binding either through DataBindingUtil or through bind, which first checks the root's layout
 * tag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvonor.common.view.easeView.EaseTitleBar;
import com.galtanor.business.R;

public class ActivityAddAddressBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EaseTitleBar easeTitle;
    @NonNull
    public final EditText etAddAddress;
    /**
     * Nonzero means a rebind is pending. invalidateAll sets it to 1 and executeBindings resets it
     * to 0, both under this object's lock.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvAddTitle;
    @NonNull
    public final TextView tvAddressTitle;

    public ActivityAddAddressBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Array length 6 is the root plus the five ids registered in the static block; a new id
        // needs a larger count and a matching cast.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, ActivityAddAddressBinding.sIncludes, ActivityAddAddressBinding.sViewsWithIds);
        this.btnSubmit = (Button) bindings[5];
        this.easeTitle = (EaseTitleBar) bindings[1];
        this.etAddAddress = (EditText) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag, which held the string that bind compares against.
        this.mboundView0.setTag(null);
        this.tvAddTitle = (TextView) bindings[2];
        this.tvAddressTitle = (TextView) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns false for every id because the layout has no variables to accept.
        return false;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityAddAddressBinding) DataBindingUtil.inflate(inflater, R.layout.activity_add_address, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddAddressBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then passes the new root to bind so the
        // tag check still applies.
        return bind(inflater.inflate(R.layout.activity_add_address, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAddAddressBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddAddressBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_add_address carries this tag; any other view, or one
        // with a null tag, reaches the RuntimeException below.
        if ("layout/activity_add_address_0".equals(view.getTag())) {
            return new ActivityAddAddressBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // With no included layouts sIncludes stays null. Each put below maps an id to the slot the
        // constructor reads: R.id.et_add_address gives 4, which becomes bindings[4] cast to
        // EditText. Index and cast must stay in step.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.easeTitle, 1);
        ActivityAddAddressBinding.sViewsWithIds.put(R.id.tv_add_title, 2);
        ActivityAddAddressBinding.sViewsWithIds.put(R.id.tv_address_title, 3);
        ActivityAddAddressBinding.sViewsWithIds.put(R.id.et_add_address, 4);
        ActivityAddAddressBinding.sViewsWithIds.put(R.id.btn_submit, 5);
    }
}

/*
 * Exposes the views of the sound-setting screen as typed fields: two switch buttons, the start and
 * end rows of a silent period with their texts, and a hint. The constructor maps nine slots from
 * one pass over the tree and casts each into its field. Callers get an instance from the inflate
 * or bind methods, and bind first checks that the root carries this layout's tag. The layout has
 * no bound variables, so a rebind pass only clears the dirty flag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.calvonor.common.view.easeView.EaseTitleBar;
import com.galtanor.business.R;

public class ActivitySoundSettingBinding extends ViewDataBinding {

    /**
     * No included layouts are registered for this layout.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot table for mapBindings. R.id.sb_switch_sound is stored in slot 8 and becomes
     * sbSwitchSound, while R.id.sb_switch_time takes slot 2. The constructor's casts rely on these
     * exact numbers.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.easeTitle, 1);
        sViewsWithIds.put(R.id.sb_switch_time, 2);
        sViewsWithIds.put(R.id.ll_time_start, 3);
        sViewsWithIds.put(R.id.tv_silent_time_start, 4);
        sViewsWithIds.put(R.id.ll_time_end, 5);
        sViewsWithIds.put(R.id.tv_silent_time_end, 6);
        sViewsWithIds.put(R.id.tv_silent_time_hint, 7);
        sViewsWithIds.put(R.id.sb_switch_sound, 8);
    }
    /**
     * Begins with every bit set so the binding is pending. The constructor's invalidateAll keeps
     * only bit 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final EaseTitleBar easeTitle;
    @NonNull
    public final LinearLayout llTimeEnd;
    @NonNull
    public final LinearLayout llTimeStart;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Cast to SwitchButton in the constructor, so the layout must declare that class at this id or
     * construction throws.
     */
    @NonNull
    public final SwitchButton sbSwitchSound;
    @NonNull
    public final SwitchButton sbSwitchTime;
    @NonNull
    public final TextView tvSilentTimeEnd;
    @NonNull
    public final TextView tvSilentTimeHint;
    @NonNull
    public final TextView tvSilentTimeStart;

    /**
     * The root must be an inflated activity_sound_setting tree, which the bind overloads verify
     * before calling.
     */
    public ActivitySoundSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: slot 0 for the LinearLayout root and 1 to 8 for the listed ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.easeTitle = (EaseTitleBar) bindings[1];
        this.llTimeEnd = (LinearLayout) bindings[5];
        this.llTimeStart = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag matched by bind.
        this.mboundView0.setTag(null);
        this.sbSwitchSound = (SwitchButton) bindings[8];
        this.sbSwitchTime = (SwitchButton) bindings[2];
        this.tvSilentTimeEnd = (TextView) bindings[6];
        this.tvSilentTimeHint = (TextView) bindings[7];
        this.tvSilentTimeStart = (TextView) bindings[4];
        // Stores this binding on the root so it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0 under the lock shared with executeBindings, then requests a rebind pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings clears the flags.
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
     * The layout declares no variables, so each call returns false and the object is not stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
        return variableSet;
    }

    /**
     * No observable fields are tracked, so changes never cause a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }



    /**
     * Swaps the flags for 0 under the lock. With nothing bound to data, the views are left
     * untouched.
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
    @NonNull
    public static ActivitySoundSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates R.layout.activity_sound_setting under the given parent and attaches
     * only when attachToRoot is true.
     */
    @NonNull
    public static ActivitySoundSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySoundSettingBinding)DataBindingUtil.inflate(inflater, R.layout.activity_sound_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySoundSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached, with a null parent, then binds, so the caller must add getRoot() to a
     * container.
     */
    @NonNull
    public static ActivitySoundSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_sound_setting, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySoundSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySoundSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view lacking this layout's root tag, including a null tag, makes this throw a
        // RuntimeException showing the tag found.
        if (!"layout/activity_sound_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySoundSettingBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

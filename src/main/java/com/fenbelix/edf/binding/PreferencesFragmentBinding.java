/*
 * Binds the preferences screen layout, which has no data variables, to SettingsBinding. The public
 * constructor has mapBindings collect the inflated views into 21 slots by view id. The private one
 * casts slots 1 to 20 in the order SettingsBinding's constructor expects and keeps slot 0 as the
 * root ConstraintLayout. All dirty-flag state lives in one word: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reports whether it is nonzero, and executeBindings, having
 * nothing to bind, only clears it.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.edf.mobile.R;

public class PreferencesFragmentBinding extends SettingsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 20 are listed here and slot 0 is the root, so the 21 passed to mapBindings is
        // the exact slot count. Adding a new view id here means raising that count as well.
        sViewsWithIds.put(R.id.toolbar_container, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.preferencesBillsTitle, 3);
        sViewsWithIds.put(R.id.preferencesBillsText, 4);
        sViewsWithIds.put(R.id.billsToggle, 5);
        sViewsWithIds.put(R.id.preferencesBillsFeedback, 6);
        sViewsWithIds.put(R.id.billsDivider, 7);
        sViewsWithIds.put(R.id.meterReadingContainer, 8);
        sViewsWithIds.put(R.id.preferencesMeterTitle, 9);
        sViewsWithIds.put(R.id.preferencesMeterText, 10);
        sViewsWithIds.put(R.id.meterToggle, 11);
        sViewsWithIds.put(R.id.meterDivider, 12);
        sViewsWithIds.put(R.id.preferencesMarketingTitle, 13);
        sViewsWithIds.put(R.id.preferencesMarketingText, 14);
        sViewsWithIds.put(R.id.switchAllowMessages, 15);
        sViewsWithIds.put(R.id.switchEmailSms, 16);
        sViewsWithIds.put(R.id.switchDirectMail, 17);
        sViewsWithIds.put(R.id.switchTelephone, 18);
        sViewsWithIds.put(R.id.saveChanges, 19);
        sViewsWithIds.put(R.id.progress_bar, 20);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public PreferencesFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private PreferencesFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are not in slot order; they follow the base constructor's parameters. For
        // example, the bills divider in slot 7 comes first, and the switches run 15, 17, 16, 18. A
        // wrong cast fails with ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (com.fenbelix.edf.view.widget.MultiToggleStateView) bindings[5]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.fenbelix.edf.view.widget.MultiToggleStateView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[20]
            , (com.fenbelix.edf.view.widget.EdfAnimatedButtonView) bindings[19]
            , (android.widget.ScrollView) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (androidx.appcompat.widget.SwitchCompat) bindings[17]
            , (androidx.appcompat.widget.SwitchCompat) bindings[16]
            , (androidx.appcompat.widget.SwitchCompat) bindings[18]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * All ones at first; the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts every id and stores nothing, as this binding holds no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}

/*
 * Binds the help pager layout, which has no data variables, to HelpPagerBindingBase. The public
 * constructor maps the view tree into seven slots; the private one passes slots 1 to 6 to the base
 * class and keeps slot 0 as the root layout. invalidateAll, hasPendingBindings and executeBindings
 * share one dirty-flag word, and a rebind only clears it.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.edf.mobile.R;

public class HelpPagerBinding extends HelpPagerBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1, the indicator container, is not listed by id, so mapBindings fills it from its
        // tag. The count 7 covers slots 0 to 6.
        sViewsWithIds.put(R.id.toolbar_container, 2);
        sViewsWithIds.put(R.id.help_page_title, 3);
        sViewsWithIds.put(R.id.skipButton, 4);
        sViewsWithIds.put(R.id.pager, 5);
        sViewsWithIds.put(R.id.pageIndicator, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public HelpPagerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HelpPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order. Slot 4, the skip button, goes to the
        // parameter the base keeps as titleText, and slot 3 goes to one the base does not keep.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (me.relex.circleindicator.CircleIndicator) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            );
        // Clears the tag by which mapBindings found the indicator container.
        this.indicatorContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
                // Any nonzero value makes hasPendingBindings return true until the requested
                // rebind runs executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id without storing the value, as this binding holds no variables.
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

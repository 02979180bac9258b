/*
 * Exposes the onboarding layout's registration and login buttons as public fields. The public
 * constructor has mapBindings collect the root and the two listed ids into a three-slot array. The
 * private constructor casts each slot, tags the root with this binding and marks everything dirty.
 * executeBindings sets no view values and only clears the dirty flag.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.edf.mobile.R;

public class OnBoardingBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.registrationButton, 1);
        sViewsWithIds.put(R.id.loginButton, 2);
    }
    // views
    public final com.fenbelix.edf.view.widget.EdfButtonView registrationButton;
    public final com.fenbelix.edf.view.widget.EdfButtonView loginButton;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public OnBoardingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 3 is the root slot plus the two ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OnBoardingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.registrationButton = (com.fenbelix.edf.view.widget.EdfButtonView) bindings[1];
        this.loginButton = (com.fenbelix.edf.view.widget.EdfButtonView) bindings[2];
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag that mapBindings used to find the root is no longer needed, so it is cleared
        // before setRootTag attaches this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

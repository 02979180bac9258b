/*
 * Binds the second registration step layout, whose email fields, their feedback texts, the error
 * view and the step's button are held by the superclass; this class keeps the root. mapBindings
 * fills a seven-slot array from the ids listed in sViewsWithIds. The private constructor passes
 * slots 1 to 6 to the superclass, then tags the root and requests a first bind. executeBindings
 * only clears the dirty flag.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.edf.mobile.R;

public class SecondStepBinding extends BaseSecondStepBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The casts below index these slot numbers, so changing one means changing the matching
        // cast.
        sViewsWithIds.put(R.id.errorText, 1);
        sViewsWithIds.put(R.id.email, 2);
        sViewsWithIds.put(R.id.emailFeedback, 3);
        sViewsWithIds.put(R.id.repeatedEmail, 4);
        sViewsWithIds.put(R.id.repeatedEmailFeedback, 5);
        sViewsWithIds.put(R.id.registrationSecondStepButton, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SecondStepBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SecondStepBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not the slots: email (2) and its feedback
        // (3), the error text (1), the button (6), then the repeated email (4) and its feedback
        // (5).
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.fenbelix.edf.view.widget.EdfErrorView) bindings[1]
            , (com.fenbelix.edf.view.widget.EdfAnimatedButtonView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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

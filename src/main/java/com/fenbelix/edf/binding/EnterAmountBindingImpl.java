/*
 * Connects the amount-entry layout to EnterAmountBinding. mapBindings places the root and nine
 * id-bearing views into a ten-slot array. The constructor casts those views into the base
 * parameters, keeps the ConstraintLayout root privately, tags the root and calls invalidateAll.
 * The shared state is mDirtyFlags, guarded by this instance's lock. Because executeBindings binds
 * nothing, a rebind only resets the flags.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.edf.mobile.R;

public class EnterAmountBindingImpl extends EnterAmountBinding  {

    /**
     * There are no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 9 come from these ids and slot 0 is the root, so 10 slots are mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_container, 1);
        sViewsWithIds.put(R.id.outstanding_balance_text, 2);
        sViewsWithIds.put(R.id.top_barrier, 3);
        sViewsWithIds.put(R.id.enter_amount_error_text, 4);
        sViewsWithIds.put(R.id.header_enter_amount, 5);
        // input_payment_amount, in slot 6, is cast to TextInputLayout and payment_amount, in slot
        // 7, to TextInputEditText, so these two ids must keep those view types in the layout.
        sViewsWithIds.put(R.id.input_payment_amount, 6);
        sViewsWithIds.put(R.id.payment_amount, 7);
        sViewsWithIds.put(R.id.enter_amount_feedback, 8);
        sViewsWithIds.put(R.id.enter_amount_button, 9);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public EnterAmountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private EnterAmountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow EnterAmountBinding's order: bindings[9] goes first as
        // enterAmountButton, and bindings[4], from enter_amount_error_text, goes second as
        // enterAmountErrorView. A type mismatch in any slot throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.fenbelix.edf.view.widget.EdfAnimatedButtonView) bindings[9]
            , (com.fenbelix.edf.view.widget.EdfErrorView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[3]
            );
        // The root ConstraintLayout in slot 0 is not passed to the base, so this class holds it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the marker tag found by mapBindings; setRootTag then stores this binding on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2, which is nonzero, so hasPendingBindings reports true until
                // executeBindings resets the flags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is all a rebind does, as no view here has a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id without storing the variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases exist, so field changes are never handled and false is always returned.
        switch (localFieldId) {
        }
        return false;
    }
}

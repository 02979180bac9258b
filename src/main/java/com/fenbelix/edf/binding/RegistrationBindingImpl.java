/*
 * Connects the registration step layout to RegistrationBinding. mapBindings puts the ScrollView
 * root and fourteen id-bearing views into a fifteen-slot array. The constructor then casts each
 * view into its base parameter, keeps the root privately, tags it and calls invalidateAll.
 * mDirtyFlags is changed only under this instance's lock. executeBindings just clears it, because
 * no value is bound into any view.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.edf.mobile.R;

public class RegistrationBindingImpl extends RegistrationBinding  {

    /**
     * This layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 14 and the root takes slot 0, so mapBindings needs 15 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.errorTextFirstStep, 1);
        sViewsWithIds.put(R.id.textHeaderFirstStep, 2);
        sViewsWithIds.put(R.id.multiToggle, 3);
        sViewsWithIds.put(R.id.accountInfoText, 4);
        // Each input layout precedes its input and feedback: 5, 6 and 7 for the account number, 8,
        // 9 and 10 for the name, and 11, 12 and 13 for the post code.
        sViewsWithIds.put(R.id.registrationFirstTextField, 5);
        sViewsWithIds.put(R.id.accountNumber, 6);
        sViewsWithIds.put(R.id.accountNumberFeedback, 7);
        sViewsWithIds.put(R.id.registrationNameTextField, 8);
        sViewsWithIds.put(R.id.name, 9);
        sViewsWithIds.put(R.id.nameFeedback, 10);
        sViewsWithIds.put(R.id.registrationSecondTextField, 11);
        sViewsWithIds.put(R.id.postCode, 12);
        sViewsWithIds.put(R.id.postCodeFeedback, 13);
        sViewsWithIds.put(R.id.registrationFirstStepButton, 14);
    }
    // views
    private final android.widget.ScrollView rootScrollView;

    public RegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow RegistrationBinding's parameter order. For example, bindings[6],
        // accountNumber, becomes accountNumberInput, while bindings[5],
        // registrationFirstTextField, is passed later as firstTextFieldLayout. bindings[1],
        // errorTextFirstStep, is cast to EdfErrorView, so a different view type there throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.fenbelix.edf.view.widget.EdfErrorView) bindings[1]
            , (com.fenbelix.edf.view.widget.MultiToggleStateView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.fenbelix.edf.view.widget.EdfAnimatedButtonView) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is not a base argument, so the ScrollView root is held here.
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        // Clears the marker tag mapBindings used to find the root; setRootTag then attaches this
        // binding.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Ends construction with the flags set, so a rebind is already pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2; only its being nonzero is checked in this class.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock shared with invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole rebind, since the views receive no values here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so field changes never trigger a rebind.
        switch (localFieldId) {
        }
        return false;
    }
}

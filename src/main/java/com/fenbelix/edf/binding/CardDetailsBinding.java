/*
 * Binds the card-details layout: twenty views found by id are handed to FormBinding, while this
 * class keeps only the root ConstraintLayout. ViewDataBinding.mapBindings fills a twenty-one-slot
 * array, with slot 0 holding the root and slots 1 to 20 the views whose ids sViewsWithIds lists.
 * The private constructor casts slots 1 to 20, in that order, into FormBinding's constructor. The
 * layout has no variables or observed fields, so the rebind state is a single bit in mDirtyFlags
 * that invalidateAll sets, hasPendingBindings reports and executeBindings clears.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.edf.mobile.R;

public class CardDetailsBinding extends FormBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the view's slot: R.id.payButton maps to 16, so the pay button lands in
        // bindings[16] and is passed as the sixteenth view argument, cast to EdfButtonView.
        sViewsWithIds.put(R.id.cardNumber, 1);
        sViewsWithIds.put(R.id.input1Text, 2);
        sViewsWithIds.put(R.id.firstInputLabel, 3);
        sViewsWithIds.put(R.id.enterCardDetailsCvv, 4);
        sViewsWithIds.put(R.id.errorTextEnterCardDetails, 5);
        sViewsWithIds.put(R.id.expiryDate, 6);
        sViewsWithIds.put(R.id.input2Text, 7);
        sViewsWithIds.put(R.id.secondInputLabel, 8);
        sViewsWithIds.put(R.id.secondErrorView, 9);
        sViewsWithIds.put(R.id.secondInputLayout, 10);
        // R.id.frameToolbarContainer and R.id.toolbar_container are separate ids: slot 11 is cast
        // to FrameLayout and slot 20 only to View.
        sViewsWithIds.put(R.id.frameToolbarContainer, 11);
        sViewsWithIds.put(R.id.inputCvv, 12);
        sViewsWithIds.put(R.id.thirdInputLayout, 13);
        sViewsWithIds.put(R.id.fourthInputLayout, 14);
        sViewsWithIds.put(R.id.issueNumber, 15);
        sViewsWithIds.put(R.id.payButton, 16);
        sViewsWithIds.put(R.id.photoButton, 17);
        sViewsWithIds.put(R.id.scrollContainer, 18);
        sViewsWithIds.put(R.id.switchStoreCard, 19);
        sViewsWithIds.put(R.id.toolbar_container, 20);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CardDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twenty-one slots: the twenty listed ids plus the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private CardDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to FormBinding in index order. An id absent from the layout leaves its slot and
        // argument null, and a view of another type makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.fenbelix.edf.view.widget.EdfErrorView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.fenbelix.edf.view.widget.EdfErrorView) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.fenbelix.edf.view.widget.EdfButtonView) bindings[16]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.ScrollView) bindings[18]
            , (androidx.appcompat.widget.SwitchCompat) bindings[19]
            , (android.view.View) bindings[20]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the binding tag through which mapBindings placed the root in slot 0.
        this.rootLayout.setTag(null);
        // Tags the root with this binding, then marks it dirty and schedules the first rebind.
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

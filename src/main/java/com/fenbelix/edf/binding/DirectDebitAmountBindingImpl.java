/*
 * Binds the direct-debit amount form. mapBindings scans the inflated tree into 21 slots: the root
 * LinearLayout goes in slot 0 and twenty views found by id go in slots 1 to 20. The private
 * constructor casts each slot to the type the base constructor expects. The form binds no data of
 * its own, so the class only tracks one dirty flag, set by invalidateAll() and cleared by
 * executeBindings().
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.edf.mobile.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenbelix.edf.view.widget.EdfAnimatedButtonView;
import com.fenbelix.edf.view.widget.EdfErrorView;

public class DirectDebitAmountBindingImpl extends DirectDebitAmountBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The form includes no other layouts, so no include table is built.
        sIncludes = null;
        // Each id gets the slot the constructor reads for that view, from the toolbar container at
        // 1 to the error text at 20.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.direct_debit_amount_toolbar_container, 1);
        sViewsWithIds.put(R.id.direct_debit_amount_scroll_view, 2);
        sViewsWithIds.put(R.id.direct_debit_amount_subtitle_info, 3);
        sViewsWithIds.put(R.id.direct_debit_amount_info_description, 4);
        sViewsWithIds.put(R.id.separator, 5);
        sViewsWithIds.put(R.id.direct_debit_amount_subtitle_payment, 6);
        sViewsWithIds.put(R.id.direct_debit_current_amount_title, 7);
        sViewsWithIds.put(R.id.direct_debit_current_amount, 8);
        sViewsWithIds.put(R.id.direct_debit_current_split_amount, 9);
        sViewsWithIds.put(R.id.direct_debit_progress_bar, 10);
        sViewsWithIds.put(R.id.direct_debit_amount_new_payment_title, 11);
        sViewsWithIds.put(R.id.direct_debit_amount_input_payment_amount, 12);
        sViewsWithIds.put(R.id.direct_debit_amount_payment_amount, 13);
        sViewsWithIds.put(R.id.direct_debit_amount_enter_amount_feedback, 14);
        sViewsWithIds.put(R.id.direct_debit_amount_comment_title, 15);
        sViewsWithIds.put(R.id.direct_debit_amount_input_comment, 16);
        sViewsWithIds.put(R.id.direct_debit_amount_comment, 17);
        sViewsWithIds.put(R.id.direct_debit_amount_comment_feedback, 18);
        sViewsWithIds.put(R.id.direct_debit_amount_submit_button, 19);
        sViewsWithIds.put(R.id.direct_debit_amount_error_text, 20);
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public DirectDebitAmountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 21 slots hold the root in slot 0 plus the twenty id-mapped views; the count has to
        // exceed the highest slot index, 20.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                21, sIncludes, sViewsWithIds));
    }

    private DirectDebitAmountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        // Tracing the first arguments: the comment field is slot 17, its feedback 18, its title
        // 15, the amount feedback 14 and the error view 20. The argument order therefore follows
        // the base constructor, not the slot numbers.
        super(bindingComponent, root, 0, (TextInputEditText) bindings[17], (TextView) bindings[18],
                (TextView) bindings[15], (TextView) bindings[14], (EdfErrorView) bindings[20],
                (TextView) bindings[4], (TextInputLayout) bindings[16],
                (TextInputLayout) bindings[12], (TextView) bindings[11],
                (TextInputEditText) bindings[13], (ScrollView) bindings[2],
                (EdfAnimatedButtonView) bindings[19], (TextView) bindings[3], (TextView) bindings[6],
                (View) bindings[1], (TextView) bindings[8],
                (TextView) bindings[7], (TextView) bindings[9],
                (LottieAnimationView) bindings[10], (View) bindings[5]
        );
        // Slot 0 is the root LinearLayout, kept here because the base class has no field for it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Replaces the all-bits start value with a single set bit and posts the first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole binding pass, since no view values depend on data.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is set; executeBindings() zeroes all flags after binding.
            mDirtyFlags = 1L;
        }
        requestRebind();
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
}

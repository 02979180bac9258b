/*
 * Base binding for an amount-entry layout that exposes five views as public final fields: the
 * button, error view, feedback text, input layout and input field. Its constructor also receives
 * the header, outstanding balance text, toolbar container and barrier but does not store them, so
 * callers can reach only the five stored views.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenbelix.edf.view.widget.EdfAnimatedButtonView;
import com.fenbelix.edf.view.widget.EdfErrorView;

public abstract class EnterAmountBinding extends ViewDataBinding {
    
    public final EdfAnimatedButtonView enterAmountButton;
    public final EdfErrorView enterAmountErrorView;
    public final TextView enterAmountFeedback;
    public final TextInputLayout paymentAmountLayout;
    public final TextInputEditText paymentAmountInput;
    /**
     * Subclasses must match this parameter order. paymentAmountLayout is the TextInputLayout and
     * paymentAmountInput is the TextInputEditText, so the text itself is read from the input, not
     * from the layout.
     */
    protected EnterAmountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.fenbelix.edf.view.widget.EdfAnimatedButtonView enterAmountButton
        , com.fenbelix.edf.view.widget.EdfErrorView enterAmountErrorView
        , TextView enterAmountFeedback
        , TextView headerEnterAmount
        , TextInputLayout paymentAmountLayout
        , TextView outstandingBalanceText
        , TextInputEditText paymentAmountInput
        , View toolbarContainer
        , androidx.constraintlayout.widget.Barrier topBarrier
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.enterAmountButton = enterAmountButton;
        this.enterAmountErrorView = enterAmountErrorView;
        this.enterAmountFeedback = enterAmountFeedback;
        this.paymentAmountLayout = paymentAmountLayout;
        this.paymentAmountInput = paymentAmountInput;
    }
}

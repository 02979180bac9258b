/*
 * Base binding for a registration step layout. It exposes three text inputs, their three input
 * layouts, two feedback texts, an error view, a multi-state toggle and the step button as public
 * final fields. Its constructor also receives the account info text, the name feedback text and
 * the header text, which it does not store.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fenbelix.edf.view.widget.EdfAnimatedButtonView;
import com.fenbelix.edf.view.widget.EdfErrorView;
import com.fenbelix.edf.view.widget.MultiToggleStateView;

public abstract class RegistrationBinding extends ViewDataBinding {
    
    public final TextInputEditText accountNumberInput;
    public final TextView accountNumberFeedback;
    public final EdfErrorView errorView;
    public final MultiToggleStateView multiToggle;
    public final TextInputEditText nameInput;
    public final TextInputEditText postCodeInput;
    public final TextView postCodeFeedback;
    public final EdfAnimatedButtonView firstStepButton;
    public final TextInputLayout firstTextFieldLayout;
    public final TextInputLayout nameTextFieldLayout;
    public final TextInputLayout secondTextFieldLayout;
    /**
     * Subclasses must match this order exactly. Same-typed neighbours, such as
     * firstTextFieldLayout, nameTextFieldLayout and secondTextFieldLayout, or the three
     * TextInputEditText inputs, would be exchanged silently if passed in the wrong position.
     */
    protected RegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView accountInfoText
        , TextInputEditText accountNumberInput
        , TextView accountNumberFeedback
        , EdfErrorView errorView
        , MultiToggleStateView multiToggle
        , TextInputEditText nameInput
        , TextView accountNameFeedback
        , TextInputEditText postCodeInput
        , TextView postCodeFeedback
        , EdfAnimatedButtonView firstStepButton
        , TextInputLayout firstTextFieldLayout
        , TextInputLayout nameTextFieldLayout
        , TextInputLayout secondTextFieldLayout
        , TextView textHeaderFirstStep
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountNumberInput = accountNumberInput;
        this.accountNumberFeedback = accountNumberFeedback;
        this.errorView = errorView;
        this.multiToggle = multiToggle;
        this.nameInput = nameInput;
        this.postCodeInput = postCodeInput;
        this.postCodeFeedback = postCodeFeedback;
        this.firstStepButton = firstStepButton;
        this.firstTextFieldLayout = firstTextFieldLayout;
        this.nameTextFieldLayout = nameTextFieldLayout;
        this.secondTextFieldLayout = secondTextFieldLayout;
    }
}

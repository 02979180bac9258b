/*
 * Abstract binding for a layout with an email input and a repeated-email input, each paired with a
 * feedback text, plus an error view and an EdfAnimatedButtonView. A subclass passes the six views
 * in the constructor's parameter order, and each is kept in the public final field of the same
 * name.
 */
package com.fenbelix.edf.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseSecondStepBinding extends ViewDataBinding {

    public final com.google.android.material.textfield.TextInputEditText email;
    public final android.widget.TextView emailFeedback;
    public final com.fenbelix.edf.view.widget.EdfErrorView errorText;
    public final com.fenbelix.edf.view.widget.EdfAnimatedButtonView registrationSecondStepButton;
    public final com.google.android.material.textfield.TextInputEditText repeatedEmail;
    public final android.widget.TextView repeatedEmailFeedback;
    protected BaseSecondStepBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputEditText email
        , android.widget.TextView emailFeedback
        , com.fenbelix.edf.view.widget.EdfErrorView errorText
        , com.fenbelix.edf.view.widget.EdfAnimatedButtonView registrationSecondStepButton
        , com.google.android.material.textfield.TextInputEditText repeatedEmail
        , android.widget.TextView repeatedEmailFeedback
    ) {
        // Fields are assigned after ViewDataBinding's constructor, so they are still null while it
        // runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.email = email;
        this.emailFeedback = emailFeedback;
        this.errorText = errorText;
        this.registrationSecondStepButton = registrationSecondStepButton;
        this.repeatedEmail = repeatedEmail;
        this.repeatedEmailFeedback = repeatedEmailFeedback;
    }
}

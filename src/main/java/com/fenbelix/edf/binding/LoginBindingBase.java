/*
 * Abstract holder for the views of a sign-in form: a warning label, two forgotten-detail links,
 * the sign-in button, and the username and password fields with their layouts. A subclass finds
 * the views and passes them to the protected constructor, which stores them in final public fields
 * that callers reach directly.
 */
package com.fenbelix.edf.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoginBindingBase extends ViewDataBinding {

    public final com.fenbelix.edf.view.widget.EdfErrorView warningLabel;
    public final android.widget.TextView forgotEmail;
    public final android.widget.TextView forgotPassword;
    public final com.fenbelix.edf.view.widget.EdfAnimatedButtonView loginButton;
    public final com.google.android.material.textfield.TextInputEditText passwordInput;
    public final com.google.android.material.textfield.TextInputLayout passwordTextInput;
    public final com.google.android.material.textfield.TextInputEditText usernameInput;
    public final com.google.android.material.textfield.TextInputLayout usernameTextInput;
    /**
     * Subclasses pass the arguments in this exact order, so any change here must be matched in
     * every subclass call.
     */
    protected LoginBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.fenbelix.edf.view.widget.EdfErrorView errorText
        , android.widget.TextView forgotEmail
        , android.widget.TextView forgotPassword
        , com.fenbelix.edf.view.widget.EdfAnimatedButtonView loginButton
        , android.widget.TextView loginVersionText
        , com.google.android.material.textfield.TextInputEditText passwordInput
        , com.google.android.material.textfield.TextInputLayout passwordTextInput
        , com.google.android.material.textfield.TextInputEditText usernameInput
        , com.google.android.material.textfield.TextInputLayout usernameTextInput
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        // The view passed as errorText is exposed under the name warningLabel.
        this.warningLabel = errorText;
        this.forgotEmail = forgotEmail;
        this.forgotPassword = forgotPassword;
        this.loginButton = loginButton;
        this.passwordInput = passwordInput;
        this.passwordTextInput = passwordTextInput;
        this.usernameInput = usernameInput;
        this.usernameTextInput = usernameTextInput;
    }
}

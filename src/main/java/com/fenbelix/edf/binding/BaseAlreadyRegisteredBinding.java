/*
 * Abstract binding that holds the already-registered layout's six views in public final fields. A
 * subclass finds the views in the inflated tree and passes them in, and the constructor stores
 * each argument under the field of the same name.
 */
package com.fenbelix.edf.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseAlreadyRegisteredBinding extends ViewDataBinding {

    public final android.widget.TextView emailText;
    public final android.widget.TextView fragmentAlreadyRegisteredConfirmationTitle;
    public final com.fenbelix.edf.view.widget.EdfButtonView loginButton;
    public final com.airbnb.lottie.LottieAnimationView lottieImage;
    public final com.fenbelix.edf.view.widget.EdfButtonView resetPasswordButton;
    public final android.widget.TextView text;
    protected BaseAlreadyRegisteredBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView emailText
        , android.widget.TextView fragmentAlreadyRegisteredConfirmationTitle
        , com.fenbelix.edf.view.widget.EdfButtonView loginButton
        , com.airbnb.lottie.LottieAnimationView lottieImage
        , com.fenbelix.edf.view.widget.EdfButtonView resetPasswordButton
        , android.widget.TextView text
    ) {
        // _localFieldCount goes straight to ViewDataBinding; AlreadyRegisteredBinding passes 0, as
        // its layout observes no fields. The fields are assigned after this call, so they are
        // still null while ViewDataBinding's constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.emailText = emailText;
        this.fragmentAlreadyRegisteredConfirmationTitle = fragmentAlreadyRegisteredConfirmationTitle;
        this.loginButton = loginButton;
        this.lottieImage = lottieImage;
        this.resetPasswordButton = resetPasswordButton;
        this.text = text;
    }
}

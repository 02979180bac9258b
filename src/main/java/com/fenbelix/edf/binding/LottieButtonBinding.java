/*
 * Base binding for a layout with an animation, body text, button and footer text. Its constructor
 * accepts these four views but stores none, so subclasses and callers reach them only through the
 * root view.
 */
package com.fenbelix.edf.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LottieButtonBinding extends ViewDataBinding {
    
    protected LottieButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView animationView
        , android.widget.TextView bodyText
        , com.fenbelix.edf.view.widget.EdfButtonView button
        , android.widget.TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

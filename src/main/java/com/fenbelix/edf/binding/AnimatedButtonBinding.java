/*
 * Base binding for an animated button layout. Its constructor takes the button, icon and label
 * views but stores none of them, passing only the component, root and field count on to
 * ViewDataBinding.
 */
package com.fenbelix.edf.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AnimatedButtonBinding extends ViewDataBinding {
    
    protected AnimatedButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.fenbelix.edf.view.widget.EdfAnimatedButtonView button
        , android.widget.ImageView buttonIcon
        , android.widget.TextView buttonLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

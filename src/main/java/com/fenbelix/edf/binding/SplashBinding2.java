/*
 * Base binding type for the splash layout, built by its subclass with an image, the splash icon
 * and a Lottie progress animation taken from its mapped slots.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class SplashBinding2 extends ViewDataBinding {

    protected SplashBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                             ImageView image,
                             LottieAnimationView progressBar,
                             ImageView splashIcon) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

/*
 * Abstract binding base whose constructor receives two image views and a Lottie view but keeps
 * only splashIcon as a field; image and progressBar are not stored.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class SplashBinding extends ViewDataBinding {
  public final ImageView splashIcon;

  protected SplashBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image,
      LottieAnimationView progressBar, ImageView splashIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splashIcon = splashIcon;
  }
}

/*
 * Base for the splash screen binding, exposing the image view, the Lottie animation view and the
 * coordinator layout as public final fields after ViewDataBinding has been given the component,
 * root and local field count.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AbstractSplashBinding extends ViewDataBinding {

  public final ImageView imageView;

  public final LottieAnimationView animationView;

  public final CoordinatorLayout coordinatorLayout;

  protected AbstractSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LottieAnimationView animationView,
      CoordinatorLayout coordinatorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.animationView = animationView;
    this.coordinatorLayout = coordinatorLayout;
  }
}

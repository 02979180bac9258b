/*
 * Keeps the three views of the progress overlay layout as public final fields for subclasses: the
 * container, an image view and a Lottie animation view, each stored as passed to the constructor.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ProgressOverlayBindingBase extends ViewDataBinding {

  public final CoordinatorLayout container;

  public final ImageView imageView;

  public final LottieAnimationView progressAnimation;

  protected ProgressOverlayBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout container, ImageView imageView, LottieAnimationView progressAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imageView = imageView;
    this.progressAnimation = progressAnimation;
  }
}

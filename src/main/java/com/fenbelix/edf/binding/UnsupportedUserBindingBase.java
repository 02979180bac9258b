/*
 * Base for the unsupported-user binding. Of the seven views passed to its constructor, only the
 * Lottie animation view is kept, as a public final field for subclasses.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fenbelix.edf.view.widget.EdfButtonView;

public abstract class UnsupportedUserBindingBase extends ViewDataBinding {

  public final LottieAnimationView animationView;

  protected UnsupportedUserBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView movingToEdf, TextView noPaygAccount, LottieAnimationView animationView,
      EdfButtonView goToMyAccountButton, EdfButtonView logoutOkButton, TextView message,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
  }
}

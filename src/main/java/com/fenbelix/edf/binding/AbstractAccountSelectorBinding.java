/*
 * Base for the account selector binding: a subclass maps the inflated views and passes them in,
 * and ViewDataBinding receives the component, root and local field count.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AbstractAccountSelectorBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  protected AbstractAccountSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView loadingProgressBar, TextView accountNumberView,
      TextView accountNumber2View, TextView unsupportedAccountView, TextView accountTypeView,
      ImageView arrowView, ConstraintLayout rootLayout, ImageView tickView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Only the root layout is kept as a field; AccountSelectorBinding clears its tag after this
    // returns.
    this.rootLayout = rootLayout;
  }
}

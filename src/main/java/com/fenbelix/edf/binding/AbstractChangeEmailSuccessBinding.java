/*
 * Base for the change-email success binding; ChangeEmailSuccessBinding passes in the title,
 * button, animation and text views, but this constructor only forwards the component, root and
 * field count to ViewDataBinding and stores no view.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fenbelix.edf.view.widget.EdfButtonView;

public abstract class AbstractChangeEmailSuccessBinding extends ViewDataBinding {

  protected AbstractChangeEmailSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView changeEmailSuccessTitleView, EdfButtonView continueButton,
      LottieAnimationView imageView, TextView textView9) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

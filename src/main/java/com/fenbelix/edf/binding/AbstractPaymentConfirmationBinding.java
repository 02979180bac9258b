/*
 * Base for the payment confirmation binding; the constructor forwards the component, root and
 * field count to ViewDataBinding and keeps only the ScrollView from the six views it receives.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fenbelix.edf.view.widget.EdfButtonView;

public abstract class AbstractPaymentConfirmationBinding extends ViewDataBinding {

  public final ScrollView scrollView;

  protected AbstractPaymentConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View balanceView, TextView confirmationMessageView,
      TextView fragmentPaymentConfirmationTitleView, LottieAnimationView imageView,
      EdfButtonView paymentConfirmationOkButton, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    // PaymentConfirmationBinding passes its root view here and clears this field's tag after
    // construction.
    this.scrollView = scrollView;
  }
}

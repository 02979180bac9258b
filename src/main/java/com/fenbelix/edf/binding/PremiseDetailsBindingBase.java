/*
 * Declares the constructor that the subclass calls with its five mapped views. The call forwards
 * the component, the root and the local field count to ViewDataBinding.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class PremiseDetailsBindingBase extends ViewDataBinding {
  protected PremiseDetailsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, TextView notSupportedAccount, TextView premiseAddress, TextView premiseFuelType,
      LottieAnimationView premiseLoadingProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

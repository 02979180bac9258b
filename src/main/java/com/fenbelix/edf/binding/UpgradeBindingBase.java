/*
 * Base for the upgrade binding. Its constructor hands the component, root and field count to
 * ViewDataBinding and keeps none of its four view arguments.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fenbelix.edf.view.widget.EdfButtonView;

public abstract class UpgradeBindingBase extends ViewDataBinding {

  protected UpgradeBindingBase(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView imageView2, TextView textView3, TextView textView5, EdfButtonView upgrade) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

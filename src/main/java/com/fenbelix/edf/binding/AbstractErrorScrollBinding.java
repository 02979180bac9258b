/*
 * Base for an error screen binding laid out in a scroll view; the constructor forwards the
 * component, root and field count to ViewDataBinding and keeps only the ScrollView, out of the six
 * views it takes, as a public field.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fenbelix.edf.view.widget.EdfButtonView;

public abstract class AbstractErrorScrollBinding extends ViewDataBinding {

  public final ScrollView scrollView;

  protected AbstractErrorScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, TextView messageView, TextView titleView,
      EdfButtonView buttonView, ScrollView scrollView, View viewSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
  }
}

/*
 * Abstract binding base for a layout with a Lottie animation, eight text views, a toolbar view, a
 * LinearLayout and a ScrollView. Its constructor takes these eleven views in a fixed order so the
 * subclass can pass them from its bindings array.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ChangeEmailSuccessBinding2 extends ViewDataBinding {
  protected ChangeEmailSuccessBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView changeEmailSuccessAnimation, TextView changeEmailSuccessEmailField,
      TextView changeEmailSuccessTextBottom, TextView changeEmailSuccessTextFooterFirst,
      TextView changeEmailSuccessTextFooterSecond, TextView changeEmailSuccessTextFooterThird,
      TextView changeEmailSuccessTextMiddle, TextView changeEmailSuccessTitle, View changeEmailSuccessToolbar,
      LinearLayout linearBottomLayout, ScrollView scrollView) {
    // Only the component, root and field count reach ViewDataBinding. No view is stored, so this
    // type exposes no view fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

}

/*
 * Base for a binding with a switch, error view and form layout; the constructor forwards only the
 * component, root and field count to ViewDataBinding and stores none of the five views it
 * receives.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.fenbelix.edf.view.widget.EdfErrorView;

public abstract class AbstractSwitchBinding extends ViewDataBinding {

  protected AbstractSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat defaultAccountSettingView, EdfErrorView errorView,
      LinearLayout formLayout, TextView textView,
      View viewSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

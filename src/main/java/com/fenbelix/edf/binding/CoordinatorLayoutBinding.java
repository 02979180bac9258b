/*
 * Abstract binding base for a layout whose only referenced view is a CoordinatorLayout, kept in a
 * public final field.
 */
package com.fenbelix.edf.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CoordinatorLayoutBinding extends ViewDataBinding {
  public final CoordinatorLayout coordinatorLayout;

  protected CoordinatorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
  }
}

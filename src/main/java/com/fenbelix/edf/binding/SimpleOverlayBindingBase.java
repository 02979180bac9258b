/*
 * Base for an overlay binding that exposes a single CoordinatorLayout container. The container is
 * stored as passed in, after ViewDataBinding is set up with the component, root and field count.
 */
package com.fenbelix.edf.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleOverlayBindingBase extends ViewDataBinding {

  public final CoordinatorLayout container;

  protected SimpleOverlayBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}

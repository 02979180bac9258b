/*
 * Base for a top-up history row binding; the constructor forwards the component, root and field
 * count to ViewDataBinding and keeps only the root ConstraintLayout, which TopUpHistoryItemBinding
 * fills from slot 0 of its mapped views.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTopUpHistoryItemBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  protected AbstractTopUpHistoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowView, ConstraintLayout rootLayout, ImageView fuelIconView,
      TextView topUpDateView, TextView topUpFuelAndAmountView, ImageView topUpHistoryItemStateIconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}

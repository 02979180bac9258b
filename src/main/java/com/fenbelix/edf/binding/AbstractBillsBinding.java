/*
 * Base for the bills screen binding: its constructor passes the component, root and field count to
 * ViewDataBinding and keeps two of the eight views it receives, the error view and the content
 * view.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fenbelix.edf.view.widget.EdfErrorView;

public abstract class AbstractBillsBinding extends ViewDataBinding {

  public final EdfErrorView errorView;

  /**
   * BillsBinding fills this from the view with id latestBill.
   */
  public final View contentView;

  protected AbstractBillsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View balanceView, EdfErrorView errorView, View goPaperlessView, EdfErrorView infoBillsView,
      View contentView, LottieAnimationView progressBarView, ScrollView scrollView,
      View yourPaymentsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.contentView = contentView;
  }
}

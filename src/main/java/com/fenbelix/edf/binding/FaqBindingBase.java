/*
 * Holds the list view of the FAQ screen layout for subclasses of ViewDataBinding.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FaqBindingBase extends ViewDataBinding {

  public final RecyclerView recyclerView;

  /**
   * The title text, scroll view and toolbar container are accepted here, but only the RecyclerView
   * is kept.
   */
  protected FaqBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView faqSectionTitleText, RecyclerView recyclerView, NestedScrollView scrollView, View toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}

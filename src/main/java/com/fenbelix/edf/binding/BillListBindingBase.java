/*
 * Holds the RecyclerView the list is bound into and the mItems list. The subclass writes mItems in
 * setItems and reads it in executeBindings.
 */
package com.fenbelix.edf.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BillListBindingBase extends ViewDataBinding {
  public final RecyclerView recyclerView;
  protected List mItems;

  protected BillListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, View toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}

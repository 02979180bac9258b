/*
 * Holds the premises list view, a divider and the PremiseResultUIModel that subclasses set and
 * read when binding. The premise text view passed to the constructor is not kept.
 */
package com.fenbelix.edf.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbelix.edf.view.dashboard.readings.model.PremiseResultUIModel;

public abstract class PremiseItemBindingBase extends ViewDataBinding {

  protected PremiseResultUIModel premiseResult;

  public final RecyclerView premiseList;

  public final View divider;

  protected PremiseItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView premiseText, RecyclerView premiseList, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.premiseList = premiseList;
    this.divider = divider;
  }
}

/*
 * Binds one top-up history row: mapBindings fills a six-slot array, the private constructor passes
 * all six views, root included, to the base class, clears the root tag and schedules a rebind.
 * executeBindings only resets the dirty flag, setVariable returns true for any id and
 * onFieldChange always returns false.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.edf.mobile.R;

public class TopUpHistoryItemBinding extends AbstractTopUpHistoryItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids for slots 1 to 5; the root ConstraintLayout sits in slot 0.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_up_date, 1);
    sViewsWithIds.put(R.id.top_up_fuel_and_amount, 2);
    sViewsWithIds.put(R.id.arrow, 3);
    sViewsWithIds.put(R.id.fuel_icon, 4);
    sViewsWithIds.put(R.id.top_up_history_item_state_icon, 5);
  }
  // dirty flag
  private long dirtyFlags = -1L;
  public TopUpHistoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // Six slots: five id views plus the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private TopUpHistoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order follows the base constructor: for example arrowView gets slot 3, the arrow
    // id, and rootLayout gets slot 0.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[5]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets a single dirty bit; hasPendingBindings reads any nonzero value as pending.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }
}

/*
 * Binds a bill list screen. The items variable, set through setItems or setVariable, is pushed
 * into the RecyclerView by BindingAdapters.bindItems, and a full invalidation also runs
 * BindingAdapters.setupRecycler. Two dirty bits drive executeBindings: 0x1 marks a new list and
 * 0x2 marks invalidateAll. The constructor calls invalidateAll, so the first pass both binds the
 * list and sets up the recycler.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.edf.mobile.R;
import com.fenbelix.edf.base.BindingAdapters;

import java.util.List;

public class BillListBinding extends BillListBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the toolbar container needs an id entry. The recycler takes slot 1 through its binding
    // tag, so the toolbar takes slot 2.
    sViewsWithIds.put(R.id.toolbar_container, 2);
  }
  // value last passed to the one-time recycler setup adapter
  private int appliedFlag;
  private long mDirtyFlags = -1L;
  private final ConstraintLayout rootLayout;

  public BillListBinding(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
  }

  /**
   * Stores the list, raises bit 0x1, notifies observers of property 3 and schedules a rebind. A
   * null list is stored as is and is passed on to bindItems.
   */
  public void setItems(List items) {
    this.mItems = items;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock, so a setItems that arrives during the pass
    // raises bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    List items = mItems;

    // 0x3 covers both bits, so the list is rebound after a new list or a full invalidation. With
    // flags 1 (setItems only), this runs and the 0x2 blocks below are skipped.
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.bindItems(this.recyclerView, items);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // Gets the previous value and the new value 1. The first pass after construction passes 0
      // and 1, and later invalidations pass 1 and 1.
      BindingAdapters.setupRecycler(this.recyclerView, appliedFlag, 1);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      appliedFlag = 1;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0L) {
          return true;
      }

      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 3 is the binding id of the items variable
    if (3 == variableId) {
      setItems((List) variable);
    }
    else  {
      variableSet = false;
    }
    return variableSet;
  }

  private BillListBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    super(_bindingComponent, _root, 0, (RecyclerView) _bindings[1], (View) _bindings[2]);
    // Clears the binding tag by which mapBindings found the recycler.
    this.recyclerView.setTag(null);
    this.rootLayout = (ConstraintLayout) _bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }
}

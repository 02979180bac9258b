/*
 * Binds a view tree whose root is a ConstraintLayout and which declares no bound variables.
 * Construction finds the toolbar container, the bill recycler and the back-of-bill button by id
 * and hands them to the BaseButtonListBinding constructor. The dirty-flag long only records
 * whether a rebind is pending. executeBindings clears it without touching any view, so each rebind
 * request ends in an empty pass.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.edf.mobile.R;
import com.fenbelix.edf.view.widget.EdfButtonView;

public class BillActivityBinding extends BaseButtonListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the array built by mapBindings. Slot 0 is the root, so the
   * ids start at 1.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar_container, 1);
    sViewsWithIds.put(R.id.bill_recycler, 2);
    sViewsWithIds.put(R.id.back_of_bill, 3);
  }
  /**
   * Starts with all bits set, so the binding reports pending work until the first executeBindings.
   * The constructor's invalidateAll replaces this with 2.
   */
  private long mDirtyFlags = -1L;
  private final ConstraintLayout rootLayout;

  public BillActivityBinding(DataBindingComponent _bindingComponent, View _root) {
    // The count 4 sizes the array to the root plus the three ids registered above.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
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

  private BillActivityBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    // Slots are read by the numbers registered in sViewsWithIds: 3 is the back-of-bill button, 2
    // the recycler and 1 the toolbar container. The 0 means no observable fields are tracked.
    super(_bindingComponent, _root, 0, (EdfButtonView) _bindings[3], (RecyclerView) _bindings[2], (View) _bindings[1]);
    this.rootLayout = (ConstraintLayout) _bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(_root);
    invalidateAll();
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

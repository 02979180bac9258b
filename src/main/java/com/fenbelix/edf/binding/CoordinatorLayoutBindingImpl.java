/*
 * Binds a layout that consists of one CoordinatorLayout. With no id map, mapBindings returns a
 * one-slot array holding the root, which the superclass stores. The constructor clears the root's
 * tag, attaches this binding to it and marks everything dirty, and executeBindings then only
 * resets the flag.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public class CoordinatorLayoutBindingImpl extends CoordinatorLayoutBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // A null id map is accepted because no child view is looked up by id; only the root is needed.
    sViewsWithIds = null;
  }

  public CoordinatorLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Count 1 is just the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private CoordinatorLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (CoordinatorLayout) bindings[0]);
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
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

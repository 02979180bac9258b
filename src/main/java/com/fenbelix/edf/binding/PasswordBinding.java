/*
 * Binds the password form layout: mapBindings fills a four-slot array, the private constructor
 * passes the input, button and validation view to the base class and keeps the root LinearLayout
 * privately, then schedules a rebind. executeBindings only resets the dirty flags and
 * onFieldChange always returns false.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.edf.mobile.R;

public class PasswordBinding extends AbstractPasswordBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 3 for the input, validation view and button; slot 0 is the root form layout.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.password, 1);
    sViewsWithIds.put(R.id.validationView, 2);
    sViewsWithIds.put(R.id.registrationThirdStepButton, 3);
  }
  // views
  private final android.widget.LinearLayout formLayout;
  // dirty flag
  private long dirtyFlags = -1L;
  public PasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Four slots: three id views plus the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private PasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.textfield.TextInputEditText) bindings[1]
        , (com.fenbelix.edf.view.widget.EdfButtonView) bindings[3]
        , (com.fenbelix.edf.view.widget.ValidationInfoView) bindings[2]
        );
    // The root LinearLayout is kept here because the base constructor has no parameter for it.
    this.formLayout = (android.widget.LinearLayout) bindings[0];
    this.formLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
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
    // Returns true for every variableId and stores nothing.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }
}

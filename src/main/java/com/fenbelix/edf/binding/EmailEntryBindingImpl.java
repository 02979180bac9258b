/*
 * Binds a six-slot layout whose ConstraintLayout root sits in bindings[0], with five input-related
 * views found by id in slots 1 to 5. The private constructor hands those views to the superclass
 * in reverse slot order, keeps the root, tags it with this binding and forces a first pass. The
 * dirty-flag methods then follow a set, test and clear cycle.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.edf.mobile.R;

public class EmailEntryBindingImpl extends EmailEntryBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sub_label, 1);
    sViewsWithIds.put(R.id.emailTextInput, 2);
    sViewsWithIds.put(R.id.emailInput, 3);
    sViewsWithIds.put(R.id.emailFeedback, 4);
    sViewsWithIds.put(R.id.emailButton, 5);
  }

  private long mDirtyFlags = -1L;

  public EmailEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private EmailEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.fenbelix.edf.view.widget.EdfAnimatedButtonView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (com.google.android.material.textfield.TextInputEditText) bindings[3]
        , (com.google.android.material.textfield.TextInputLayout) bindings[2]
        , (android.widget.TextView) bindings[1]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * This field is declared below the constructor, but because it is final it must still be
   * assigned exactly once there before the constructor ends.
   */
  private final ConstraintLayout rootLayout;

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 replaces the initial -1. Any non-zero value reports pending bindings until
      // executeBindings runs.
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

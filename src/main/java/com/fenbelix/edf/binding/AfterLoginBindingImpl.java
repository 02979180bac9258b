/*
 * Binds a three-slot layout whose root is a CoordinatorLayout. The constructor looks up an overlay
 * image and a Lottie progress view by id, passes them with the root to the superclass, attaches
 * this binding to the root and requests a first pass. There are no variables or observed fields,
 * so mDirtyFlags is the only state. invalidateAll sets it and executeBindings clears it, both
 * under the binding's own lock.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.edf.mobile.R;

public class AfterLoginBindingImpl extends AbstractSplashBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The values are slots in the bindings array, and slot 0 is kept for the root. The overlay
    // therefore lands in bindings[1] and the progress view in bindings[2].
    sViewsWithIds.put(R.id.after_login_overlay, 1);
    sViewsWithIds.put(R.id.after_login_progress_bar, 2);
  }

  private long mDirtyFlags = -1L;

  public AfterLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private AfterLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.airbnb.lottie.LottieAnimationView) bindings[2]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
    );
    // coordinatorLayout is not declared in this class, so it is the superclass field that received
    // bindings[0].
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

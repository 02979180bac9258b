/*
 * Binds a premise details layout rooted in a ConstraintLayout that declares no variables.
 * Construction maps the address, fuel type, not-supported text, loading animation and arrow by id
 * and passes them to the base class. Rebind requests set one dirty bit, and executeBindings clears
 * it without changing any view.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.edf.mobile.R;

public class PremiseDetailsBinding extends PremiseDetailsBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * The ids take slots 1 to 5, and slot 0 is the ConstraintLayout root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.premiseAddress, 1);
    sViewsWithIds.put(R.id.premiseFuelType, 2);
    sViewsWithIds.put(R.id.notSupportedAccount, 3);
    sViewsWithIds.put(R.id.premise_loading_progress_bar, 4);
    sViewsWithIds.put(R.id.arrow, 5);
  }
  /**
   * All bits are set at first. invalidateAll replaces this with 1 rather than the 2 used by the
   * other bindings here; any nonzero value marks a pass as pending.
   */
  private long mDirtyFlags = -1L;
  private final ConstraintLayout rootLayout;

  public PremiseDetailsBinding(DataBindingComponent _bindingComponent, View _root) {
    // 6 is the root plus the five ids.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 6, sIncludes, sViewsWithIds));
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
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  private PremiseDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    // Slots are passed in base parameter order: arrow 5, not-supported text 3, address 1, fuel
    // type 2 and progress animation 4.
    super(_bindingComponent, _root, 0, (ImageView) _bindings[5], (TextView) _bindings[3], (TextView) _bindings[1], (TextView) _bindings[2], (LottieAnimationView) _bindings[4]);
    this.rootLayout = (ConstraintLayout) _bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view for later lookup.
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

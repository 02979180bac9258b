/*
 * Binds the account selector layout: the public constructor has ViewDataBinding.mapBindings walk
 * the view tree into an eight-slot array, and the private constructor casts the slots into the
 * base class and schedules a rebind. No variable or observable field is handled: executeBindings
 * only clears the dirty flag, setVariable returns true for any id, and onFieldChange always
 * returns false.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.edf.mobile.R;

public class AccountSelectorBinding extends AbstractAccountSelectorBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 holds the root, which is not
   * listed here.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.accountType, 1);
    sViewsWithIds.put(R.id.accountNumber, 2);
    sViewsWithIds.put(R.id.accountNumber2, 3);
    sViewsWithIds.put(R.id.account_selector_unsupported_account, 4);
    sViewsWithIds.put(R.id.arrow, 5);
    sViewsWithIds.put(R.id.account_loading_progress_bar, 6);
    sViewsWithIds.put(R.id.tick, 7);
  }
  /**
   * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll runs;
   * any nonzero value means a rebind is pending.
   */
  private long dirtyFlags = -1L;

  public AccountSelectorBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // The 8 is the array size: seven id views plus the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private AccountSelectorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.airbnb.lottie.LottieAnimationView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[7]
        );
    // Clears the tag mapBindings used to find the root, then setRootTag links the root view back
    // to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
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

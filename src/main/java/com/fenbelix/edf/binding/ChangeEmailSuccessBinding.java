/*
 * Binds the change-email success layout: mapBindings fills a five-slot array, the private
 * constructor passes four views to the base class and keeps the root ScrollView privately, then
 * invalidateAll schedules a rebind. executeBindings only resets the dirty flags, setVariable
 * returns true for any id and onFieldChange always returns false.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.edf.mobile.R;

public class ChangeEmailSuccessBinding extends AbstractChangeEmailSuccessBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids for slots 1 to 4; the root ScrollView takes slot 0 without an entry here.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.change_email_success_title, 2);
    sViewsWithIds.put(R.id.textView9, 3);
    sViewsWithIds.put(R.id.continueButton, 4);
  }
  // views
  private final android.widget.ScrollView scrollView;
  // dirty flag
  private long dirtyFlags = -1L;
  public ChangeEmailSuccessBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Five slots: four id views plus the root ScrollView.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ChangeEmailSuccessBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base class stores none of these views, so only the root ScrollView is kept, in a private
    // field set below.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (com.fenbelix.edf.view.widget.EdfButtonView) bindings[4]
        , (com.airbnb.lottie.LottieAnimationView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.scrollView = (android.widget.ScrollView) bindings[0];
    this.scrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks one bit dirty and asks for a rebind; executeBindings then sets the flags back to
        // 0, so hasPendingBindings turns false.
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
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }
}

/*
 * Binds a twelve-slot layout with a ConstraintLayout root. mapBindings finds eleven views by id,
 * and the private constructor casts them and passes them to the superclass in its parameter order
 * while keeping the root itself. Dirty state is one long guarded by the binding's monitor.
 * invalidateAll sets it, hasPendingBindings tests it, and executeBindings clears it without
 * touching any view.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.edf.mobile.R;

public class ChangeEmailSuccessBindingImpl extends ChangeEmailSuccessBinding2 {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  private final ConstraintLayout rootLayout;
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.changeEmailSuccessToolbar, 1);
    sViewsWithIds.put(R.id.scroll_view, 2);
    sViewsWithIds.put(R.id.changeEmailSuccessAnimation, 3);
    sViewsWithIds.put(R.id.change_email_success_title, 4);
    sViewsWithIds.put(R.id.changeEmailSuccessTextMiddle, 5);
    sViewsWithIds.put(R.id.changeEmailSuccessEmailField, 6);
    sViewsWithIds.put(R.id.changeEmailSuccessTextBottom, 7);
    sViewsWithIds.put(R.id.linear_bottom_layout, 8);
    sViewsWithIds.put(R.id.changeEmailSuccessTextFooterFirst, 9);
    sViewsWithIds.put(R.id.changeEmailSuccessTextFooterSecond, 10);
    sViewsWithIds.put(R.id.changeEmailSuccessTextFooterThird, 11);
  }

  public ChangeEmailSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ChangeEmailSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Array order differs from the superclass parameter order. For example, the email field sits
    // in bindings[6] but is the second view argument, and the title in bindings[4] comes eighth. A
    // wrong index here casts the wrong view or throws ClassCastException.
    super(bindingComponent, root, 0, (LottieAnimationView) bindings[3], (TextView) bindings[6], (TextView) bindings[7],
        (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[5],
        (TextView) bindings[4], (View) bindings[1], (LinearLayout) bindings[8], (ScrollView) bindings[2]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Here the full-rebind marker is 0x1. Any non-zero value works, because only
      // hasPendingBindings reads it before executeBindings resets it.
      mDirtyFlags = 0x1L;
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
    // The local field count passed up is 0, so no observable is registered and this switch has no
    // case to match.
    switch (localFieldId) {
    }
    return false;
  }
}

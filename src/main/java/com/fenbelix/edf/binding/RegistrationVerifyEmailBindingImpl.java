/*
 * Binds a nine-slot layout that carries one string variable. setText stores a string, sets dirty
 * bit 0x1 and requests a rebind, and executeBindings later copies the string into messageText.
 * mapBindings finds slot 1 through its binding tag and slots 2 to 8 by id, and all are handed to
 * the superclass in its own parameter order.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.edf.mobile.R;

public class RegistrationVerifyEmailBindingImpl extends RegistrationVerifyEmailBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  private final ConstraintLayout rootLayout;
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.registrationVerifyAnimation, 2);
    sViewsWithIds.put(R.id.fragmentRegistrationVerifyEmailConfirmationTitle, 3);
    sViewsWithIds.put(R.id.textMiddle, 4);
    sViewsWithIds.put(R.id.textBottom, 5);
    sViewsWithIds.put(R.id.textFooterFirst, 6);
    sViewsWithIds.put(R.id.textFooterSecond, 7);
    sViewsWithIds.put(R.id.textFooterThird, 8);
  }

  public RegistrationVerifyEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private RegistrationVerifyEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[3], (LottieAnimationView) bindings[2], (TextView) bindings[1],
        (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8],
        (TextView) bindings[4]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.messageText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setText(String text) {
    this.text = text;
    synchronized (this) {
      // OR-ing keeps a pending full-rebind bit 0x4 set as well.
      mDirtyFlags |= 0x1L;
    }
    // Property id 1 is the same id that setVariable routes to this method.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Flags are read and reset in one locked step. A setText arriving during the pass sets its
      // bit again for the next pass instead of being lost.
      mDirtyFlags = 0;
    }
    String text = this.text;
    // 0x5 combines text bit 0x1 and full-rebind bit 0x4. After construction the flags are 0x4, and
    // 0x4 & 0x5 = 4, so the view gets the current text, which is null if setText has not run.
    // After setText alone, 0x1 & 0x5 = 1 also applies.
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, text);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      setText((String) variable);
    }
    else {
      // Any other id is refused with false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }
}

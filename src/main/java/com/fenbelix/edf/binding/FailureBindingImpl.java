/*
 * Binds a seven-slot layout whose outermost view is a ScrollView in bindings[0], with a
 * ConstraintLayout in bindings[1] and five id-mapped children in slots 2 to 6. The constructor
 * passes the animation, two texts, the chat button, the scroll view and the toolbar container to
 * the superclass. It then clears the tags on both container views and schedules a first rebind.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.edf.mobile.R;

public class FailureBindingImpl extends AbstractErrorScrollBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_container, 2);
    sViewsWithIds.put(R.id.failure_animation, 3);
    sViewsWithIds.put(R.id.failure_title, 4);
    sViewsWithIds.put(R.id.failure_message, 5);
    sViewsWithIds.put(R.id.payment_failure_chat_button, 6);
  }

  private long mDirtyFlags = -1L;
  private final ConstraintLayout rootLayout;

  public FailureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FailureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.airbnb.lottie.LottieAnimationView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (com.fenbelix.edf.view.widget.EdfButtonView) bindings[6]
        , (android.widget.ScrollView) bindings[0]
        , (android.view.View) bindings[2]
    );
    // Slot 1 has no entry in sViewsWithIds, so mapBindings must fill it from the view's binding
    // tag. That is why this view's tag, like the scroll view's, is cleared afterwards.
    this.rootLayout = (ConstraintLayout) bindings[1];
    this.rootLayout.setTag(null);
    // scrollView is the inherited field just set from bindings[0].
    this.scrollView.setTag(null);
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

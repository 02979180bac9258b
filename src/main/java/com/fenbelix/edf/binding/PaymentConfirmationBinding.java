/*
 * Binds the payment confirmation layout: mapBindings fills a seven-slot array, the private
 * constructor passes five id views and the root ScrollView to the base class, keeps the content
 * layout privately and clears both tags before scheduling a rebind. executeBindings only resets
 * the dirty flags, setVariable returns true for any id and onFieldChange always returns false.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.edf.mobile.R;

public class PaymentConfirmationBinding extends AbstractPaymentConfirmationBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids for slots 2 to 6; slot 0 is the root ScrollView and slot 1 the content layout.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.balanceView, 2);
    sViewsWithIds.put(R.id.image, 3);
    sViewsWithIds.put(R.id.fragment_payment_confirmation_title, 4);
    sViewsWithIds.put(R.id.confirmationMessage, 5);
    sViewsWithIds.put(R.id.paymentConfirmationOk, 6);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
  // dirty flag
  private long dirtyFlags = -1L;
  public PaymentConfirmationBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // Seven slots: five id views, the content layout and the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private PaymentConfirmationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The root ScrollView in slot 0 goes to the base class as scrollView, so it is both the
    // binding root and a public field.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (com.airbnb.lottie.LottieAnimationView) bindings[3]
        , (com.fenbelix.edf.view.widget.EdfButtonView) bindings[6]
        , (android.widget.ScrollView) bindings[0]
        );
    this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.contentLayout.setTag(null);
    // The base class has set scrollView by this point, so its tag can be cleared here alongside
    // the content layout.
    this.scrollView.setTag(null);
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
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }
}

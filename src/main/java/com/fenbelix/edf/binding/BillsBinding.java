/*
 * Binds the bills screen: mapBindings fills a ten-slot array from the view tree, the private
 * constructor hands eight of those views to the base class in its parameter order, and it keeps
 * the root and footer layouts privately. invalidateAll then schedules a rebind; executeBindings
 * only resets the dirty flags, setVariable accepts any id, and onFieldChange always returns false,
 * so no data flows into the views here.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.edf.mobile.R;

public class BillsBinding extends AbstractBillsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids for slots 2 to 9; slot 0 is the root and slot 1 the footer layout, which have no entry
   * here.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.go_paperless_message, 2);
    sViewsWithIds.put(R.id.balanceView, 3);
    sViewsWithIds.put(R.id.latestBill, 4);
    sViewsWithIds.put(R.id.yourPayments, 5);
    sViewsWithIds.put(R.id.scrollView, 6);
    sViewsWithIds.put(R.id.billsError, 7);
    sViewsWithIds.put(R.id.infoBills, 8);
    sViewsWithIds.put(R.id.progressBar, 9);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  private final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
  // dirty flag
  private long dirtyFlags = -1L;
  public BillsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Ten slots: eight id views, the root and the footer layout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private BillsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the base constructor, not slot order; for example contentView
    // receives slot 4, the latestBill view, and errorView slot 7, the billsError view.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[3]
        , (com.fenbelix.edf.view.widget.EdfErrorView) bindings[7]
        , (android.view.View) bindings[2]
        , (com.fenbelix.edf.view.widget.EdfErrorView) bindings[8]
        , (android.view.View) bindings[4]
        , (com.airbnb.lottie.LottieAnimationView) bindings[9]
        , (android.widget.ScrollView) bindings[6]
        , (android.view.View) bindings[5]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Cleared like the root so neither view keeps its tag.
    this.footerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.footerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero bit marks the binding dirty; with 0x2 set, hasPendingBindings returns true
        // until executeBindings resets the flags to 0.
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

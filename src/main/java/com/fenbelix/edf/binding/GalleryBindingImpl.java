/*
 * Binds a fourteen-slot layout: bindings[0] is the ConstraintLayout root and slots 1 to 13 are the
 * views registered by id in the static block. The private constructor casts each slot to its
 * expected widget type and passes them in the superclass's parameter order. It then keeps the
 * root, clears its tag, attaches the binding and triggers a full rebind, which only clears
 * mDirtyFlags because there are no variables or observable fields.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.edf.mobile.R;
import com.fenbelix.edf.view.widget.EdfAnimatedButtonView;
import com.fenbelix.edf.view.widget.EdfErrorView;

public class GalleryBindingImpl extends GalleryBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  private final ConstraintLayout rootLayout;
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_container, 1);
    sViewsWithIds.put(R.id.scrollView, 2);
    sViewsWithIds.put(R.id.gallery_header, 3);
    sViewsWithIds.put(R.id.fuel_type_icon, 4);
    sViewsWithIds.put(R.id.fuel_type, 5);
    sViewsWithIds.put(R.id.serial_number, 6);
    sViewsWithIds.put(R.id.view2, 7);
    sViewsWithIds.put(R.id.meter_serial, 8);
    sViewsWithIds.put(R.id.error_view_wrapper, 9);
    sViewsWithIds.put(R.id.error_view, 10);
    sViewsWithIds.put(R.id.gallery_recycler, 11);
    sViewsWithIds.put(R.id.submit_button, 12);
    sViewsWithIds.put(R.id.help_button, 13);
  }

  public GalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 14 is the root slot plus the thirteen ids mapped above, the largest of which is 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private GalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order and parameter order differ. For example, the error view is in bindings[10] but is
    // the first view argument, and the toolbar container in bindings[1] is the twelfth. Swapping
    // indices yields a ClassCastException or a mis-wired view.
    super(bindingComponent, root, 0, (EdfErrorView) bindings[10], (FrameLayout) bindings[9], (TextView) bindings[5],
        (ImageView) bindings[4], (TextView) bindings[3], (RecyclerView) bindings[11], (Button) bindings[13],
        (TextView) bindings[8], (NestedScrollView) bindings[2], (TextView) bindings[6],
        (EdfAnimatedButtonView) bindings[12], (View) bindings[1], (View) bindings[7]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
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

/*
 * Binds a camera layout with a ConstraintLayout root. mapBindings fills a five-slot array, the
 * four id-mapped views go to the superclass, and the root is kept locally. A dirty-flag word
 * decides whether a rebind is pending. executeBindings only clears it because there are no
 * expressions to evaluate.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.edf.mobile.R;

public class CameraBindingImpl extends AbstractCameraBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_container, 1);
    sViewsWithIds.put(R.id.camera_view, 2);
    sViewsWithIds.put(R.id.footer, 3);
    sViewsWithIds.put(R.id.camera_button, 4);
  }

  private long mDirtyFlags = -1L;
  private final ConstraintLayout rootLayout;

  public CameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Size 5 covers slot 0 for the root plus the four ids registered in sViewsWithIds, which use
    // slots 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds
    ));
  }

  private CameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (io.fotoapparat.view.CameraView) bindings[2]
        , (android.widget.FrameLayout) bindings[3]
        , (android.view.View) bindings[1]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Removes the tag that identified this view to mapBindings now that the view has been found.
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

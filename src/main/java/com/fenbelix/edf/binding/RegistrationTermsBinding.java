/*
 * Binds the registration terms layout, whose root is a FrameLayout and which declares no
 * variables. Construction maps the toolbar, scroll view, title, markdown text, checkbox, button,
 * error view and scroll button by id and passes them to the base class. As in the other
 * variable-free bindings here, executeBindings only clears the dirty flags, so a rebind changes no
 * view.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.tiagohm.markdownview.MarkdownView;

import com.edf.mobile.R;
import com.fenbelix.edf.view.widget.EdfAnimatedButtonView;
import com.fenbelix.edf.view.widget.EdfErrorView;

public class RegistrationTermsBinding extends RegistrationTermsBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * The ids take slots 1 to 8. The FrameLayout root is slot 0, which is why it is cast from
   * _bindings[0] below.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbarContainer, 1);
    sViewsWithIds.put(R.id.registrationTermsScrollView, 2);
    sViewsWithIds.put(R.id.registrationTermsTitle, 3);
    sViewsWithIds.put(R.id.registrationTermsText, 4);
    sViewsWithIds.put(R.id.registrationTermsCheckbox, 5);
    sViewsWithIds.put(R.id.registrationTermsButton, 6);
    sViewsWithIds.put(R.id.errorTextSecondStep, 7);
    sViewsWithIds.put(R.id.registrationTermsScrollButton, 8);
  }
  /**
   * Nonzero from the start, so hasPendingBindings reports true until the first pass.
   */
  private long mDirtyFlags = -1L;
  private final FrameLayout rootLayout;

  public RegistrationTermsBinding(DataBindingComponent _bindingComponent, View _root) {
    // 9 sizes the array to the root plus the eight ids.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 9, sIncludes, sViewsWithIds));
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
        // Any nonzero value marks a pass as pending, and 2 is the only value this class writes
        // here.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  private RegistrationTermsBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    // Arguments follow the base parameter order: error view 7, button 6, checkbox 5, scroll button
    // 8, scroll view 2, markdown text 4, title 3 and toolbar 1.
    super(_bindingComponent, _root, 0, (EdfErrorView) _bindings[7], (EdfAnimatedButtonView) _bindings[6], (CheckBox) _bindings[5], (LinearLayout) _bindings[8], (ScrollView) _bindings[2], (MarkdownView) _bindings[4], (TextView) _bindings[3], (View) _bindings[1]);
    this.rootLayout = (FrameLayout) _bindings[0];
    this.rootLayout.setTag(null);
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

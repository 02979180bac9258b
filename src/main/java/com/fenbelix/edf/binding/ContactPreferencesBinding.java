/*
 * Binds the contact preferences layout, rooted in a ConstraintLayout, which declares no variables.
 * Construction finds eighteen views by id and passes them to the base class, which exposes some of
 * them as fields. Rebinding changes no views: executeBindings only clears the dirty flags, so
 * hasPendingBindings turns false after the first pass.
 */
package com.fenbelix.edf.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.edf.mobile.R;
import com.fenbelix.edf.view.widget.EdfAnimatedButtonView;
import com.fenbelix.edf.view.widget.MultiToggleStateView;

public class ContactPreferencesBinding extends ContactPreferencesBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * The ids take slots 1 to 18 of the mapBindings array, and slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar_container, 1);
    sViewsWithIds.put(R.id.scrollView, 2);
    sViewsWithIds.put(R.id.meterTypeTitleContainer, 3);
    sViewsWithIds.put(R.id.meterTypeIcon, 4);
    sViewsWithIds.put(R.id.meterTypeTitle, 5);
    sViewsWithIds.put(R.id.communicationsTitle, 6);
    sViewsWithIds.put(R.id.communicationsText, 7);
    sViewsWithIds.put(R.id.communicationsToggle, 8);
    sViewsWithIds.put(R.id.communicationsFeedback, 9);
    sViewsWithIds.put(R.id.communicationsDivider, 10);
    sViewsWithIds.put(R.id.marketingTitle, 11);
    sViewsWithIds.put(R.id.marketingText, 12);
    sViewsWithIds.put(R.id.switchAllowMessages, 13);
    sViewsWithIds.put(R.id.switchEmailSms, 14);
    sViewsWithIds.put(R.id.switchDirectMail, 15);
    sViewsWithIds.put(R.id.switchTelephone, 16);
    sViewsWithIds.put(R.id.saveChanges, 17);
    sViewsWithIds.put(R.id.progress_bar, 18);
  }
  /**
   * All bits are set until the constructor's invalidateAll writes 2. Either way,
   * hasPendingBindings stays true until executeBindings zeroes it.
   */
  private long mDirtyFlags = -1L;
  private final ConstraintLayout rootLayout;

  public ContactPreferencesBinding(DataBindingComponent _bindingComponent, View _root) {
    // 19 is the root plus the eighteen ids above. The array must be large enough for the highest
    // slot, 18, so this count and the table change together.
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 19, sIncludes, sViewsWithIds));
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
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  private ContactPreferencesBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    // Arguments follow the base constructor's parameter order, not slot order. For example, the
    // divider is slot 10 and comes first, and the direct-mail switch (slot 15) comes before the
    // email/SMS switch (slot 14).
    super(_bindingComponent, _root, 0, (View) _bindings[10], (TextView) _bindings[9], (TextView) _bindings[7], (TextView) _bindings[6], (MultiToggleStateView) _bindings[8], (TextView) _bindings[12], (TextView) _bindings[11], (ImageView) _bindings[4], (TextView) _bindings[5], (ConstraintLayout) _bindings[3], (LottieAnimationView) _bindings[18], (EdfAnimatedButtonView) _bindings[17], (ScrollView) _bindings[2], (SwitchCompat) _bindings[13], (SwitchCompat) _bindings[15], (SwitchCompat) _bindings[14], (SwitchCompat) _bindings[16], (View) _bindings[1]);
    this.rootLayout = (ConstraintLayout) _bindings[0];
    // Clears the tag by which the root was matched to slot 0.
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(_root);
    // Raises the dirty flag and requests the first binding pass.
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

package com.fenbelix.edf.di;

import com.fenbelix.edf.view.accountdetails.ChangePasswordFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for ChangePasswordFragment; Dagger generates the implementation.
 */
public interface ChangePasswordFragmentSubcomponent extends AndroidInjector<ChangePasswordFragment> {
  abstract class Builder extends AndroidInjector.Builder<ChangePasswordFragment> {}
}

package com.fenbelix.edf.di;

import com.fenbelix.edf.view.accountdetails.ChangePhoneNumbersFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for ChangePhoneNumbersFragment; Dagger generates the implementation.
 */
public interface ChangePhoneNumbersFragmentSubcomponent extends AndroidInjector<ChangePhoneNumbersFragment> {
  abstract class Builder extends AndroidInjector.Builder<ChangePhoneNumbersFragment> {}
}

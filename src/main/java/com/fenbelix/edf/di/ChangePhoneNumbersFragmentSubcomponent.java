/*
 * Injects a ChangePhoneNumbersFragment as a Dagger subcomponent; dagger.android builds it through
 * the nested Builder seeded with the fragment.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.accountdetails.ChangePhoneNumbersFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ChangePhoneNumbersFragmentSubcomponent extends AndroidInjector<ChangePhoneNumbersFragment> {
  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<ChangePhoneNumbersFragment> {}
}

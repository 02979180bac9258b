/*
 * Injects members into a ChangePasswordFragment as a Dagger subcomponent, built by the nested
 * Builder seeded with that fragment.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.accountdetails.ChangePasswordFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ChangePasswordFragmentSubcomponent extends AndroidInjector<ChangePasswordFragment> {
  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<ChangePasswordFragment> {}
}

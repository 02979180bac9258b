/*
 * Injects a FingerprintConfirmationFragment as a Dagger subcomponent, built through the nested
 * Builder, which is seeded with that fragment instance.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.login.biometrics.confirmation.FingerprintConfirmationFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FingerprintConfirmationFragmentSubcomponent
    extends AndroidInjector<FingerprintConfirmationFragment> {
  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<FingerprintConfirmationFragment> { }
}

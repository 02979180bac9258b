package com.fenbelix.edf.di;

import com.fenbelix.edf.view.login.biometrics.confirmation.FingerprintConfirmationFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for FingerprintConfirmationFragment; Dagger generates the implementation.
 */
public interface FingerprintConfirmationFragmentSubcomponent
    extends AndroidInjector<FingerprintConfirmationFragment> {
  abstract class Builder extends AndroidInjector.Builder<FingerprintConfirmationFragment> { }
}

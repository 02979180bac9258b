package com.fenbelix.edf.di;

import com.fenbelix.edf.view.premiseselector.PremiseSelectorFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for PremiseSelectorFragment; Dagger generates the implementation.
 */
public interface PremiseSelectorFragmentSubcomponent extends AndroidInjector<PremiseSelectorFragment> {
  abstract class Builder extends AndroidInjector.Builder<PremiseSelectorFragment> {}
}

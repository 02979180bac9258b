/*
 * Injects a PremiseSelectorFragment as a Dagger subcomponent, created through the nested Builder
 * seeded with the fragment.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.premiseselector.PremiseSelectorFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PremiseSelectorFragmentSubcomponent extends AndroidInjector<PremiseSelectorFragment> {
  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<PremiseSelectorFragment> {}
}

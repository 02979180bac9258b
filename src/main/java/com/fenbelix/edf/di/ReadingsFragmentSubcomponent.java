/*
 * Declares a subcomponent for injecting a ReadingsFragment, with an empty Builder that extends
 * AndroidInjector.Builder.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.readings.ReadingsFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ReadingsFragmentSubcomponent extends AndroidInjector<ReadingsFragment> {
  @Subcomponent.Builder
  public abstract class Builder extends AndroidInjector.Builder<ReadingsFragment> {
  }
}

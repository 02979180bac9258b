/*
 * Subcomponent that injects a MeterInputFragment; the Builder takes the fragment as its seed
 * instance, and the built injector fills its @Inject fields.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.readings.input.MeterInputFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MeterInputFragmentSubcomponent extends AndroidInjector<MeterInputFragment> {

  @Subcomponent.Builder

  abstract class Builder extends AndroidInjector.Builder<MeterInputFragment> {
  }

}

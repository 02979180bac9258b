package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.readings.input.MeterInputFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that injects members into a MeterInputFragment.
 */
public interface MeterInputFragmentSubcomponent extends AndroidInjector<MeterInputFragment> {

  abstract class Builder extends AndroidInjector.Builder<MeterInputFragment> {
  }

}

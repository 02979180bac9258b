package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.readings.ReadingsFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for ReadingsFragment; the nested builder creates the subcomponent.
 */
public interface ReadingsFragmentSubcomponent extends AndroidInjector<ReadingsFragment> {
  public abstract class Builder extends AndroidInjector.Builder<ReadingsFragment> {
  }
}

/*
 * Declares a subcomponent that injects a DashBoardFragment, created through a Builder taken from
 * AndroidInjector.Builder.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.DashBoardFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface DashBoardFragmentSubcomponent extends AndroidInjector<DashBoardFragment> {
  @Subcomponent.Builder
  public abstract class Builder extends AndroidInjector.Builder<DashBoardFragment> {
  }
}

package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.DashBoardFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for DashBoardFragment; the nested builder creates the subcomponent.
 */
public interface DashBoardFragmentSubcomponent extends AndroidInjector<DashBoardFragment> {
  public abstract class Builder extends AndroidInjector.Builder<DashBoardFragment> {
  }
}

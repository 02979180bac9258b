/*
 * Subcomponent whose injector fills the @Inject members of an AfterLoginActivity; the Builder
 * takes that activity as its seed instance before building.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.afterlogin.AfterLoginActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AfterLoginActivitySubcomponent extends AndroidInjector<AfterLoginActivity> {

  @Subcomponent.Builder

  abstract class Builder extends AndroidInjector.Builder<AfterLoginActivity> {
  }

}

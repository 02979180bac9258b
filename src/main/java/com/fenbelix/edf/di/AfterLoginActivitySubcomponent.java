package com.fenbelix.edf.di;

import com.fenbelix.edf.view.afterlogin.AfterLoginActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that injects members into an AfterLoginActivity.
 */
public interface AfterLoginActivitySubcomponent extends AndroidInjector<AfterLoginActivity> {

  abstract class Builder extends AndroidInjector.Builder<AfterLoginActivity> {
  }

}

/*
 * Wraps a given LoginPresenter in a SingleViewModelFactory via
 * ViewModelModule.provideLoginViewModel, and rejects a null result with NullPointerException.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.login.LoginPresenter;

public final class LoginFactory implements dagger.internal.Factory<SingleViewModelFactory<LoginPresenter>> {
  @Override
  public SingleViewModelFactory<LoginPresenter> get() {
    // Not supported: use the static provide method.
    throw new UnsupportedOperationException();
  }

  public static SingleViewModelFactory<LoginPresenter> provideLogin(LoginPresenter viewModel) {
    SingleViewModelFactory<LoginPresenter> factory = ViewModelModule.provideLoginViewModel(viewModel);
    dagger.internal.Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}

package com.fenbelix.edf.di;

import com.fenbelix.edf.view.login.unsupported.UnsupportedUserViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The wrapper is built by ViewModelModule, not ViewModelFactories2 like the neighbouring presenter
 * factories.
 */
public final class UnsupportedLoginPresenterFactory implements Factory<SingleViewModelFactory<UnsupportedUserViewModel>> {
    public static SingleViewModelFactory<UnsupportedUserViewModel> provideUnsupportedLoginPresenter(UnsupportedUserViewModel unsupportedUserViewModel) {
        SingleViewModelFactory<UnsupportedUserViewModel> provided = ViewModelModule.provideUnsupportedViewModel(unsupportedUserViewModel);
        // A null result throws a NullPointerException because the provider is not @Nullable.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}

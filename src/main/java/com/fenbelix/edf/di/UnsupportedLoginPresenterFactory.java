/*
 * Dagger factory that turns an UnsupportedUserViewModel, resolved from its Provider on each get(),
 * into a SingleViewModelFactory through the static ViewModelModule.provideUnsupportedViewModel; a
 * null wrapper raises NullPointerException.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.login.unsupported.UnsupportedUserViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Offers no create() method, so the component must use the constructor.
 */
public final class UnsupportedLoginPresenterFactory implements Factory<SingleViewModelFactory<UnsupportedUserViewModel>> {
    private final Provider<UnsupportedUserViewModel> unsupportedUserViewModelProvider;

    public UnsupportedLoginPresenterFactory(Provider<UnsupportedUserViewModel> unsupportedUserViewModelProvider) {
        this.unsupportedUserViewModelProvider = unsupportedUserViewModelProvider;
    }

    @Override
    public SingleViewModelFactory<UnsupportedUserViewModel> get() {
        return provideUnsupportedLoginPresenter(unsupportedUserViewModelProvider.get());
    }

    /**
     * Static and needs no factory instance, so it can wrap a view model obtained without a
     * Provider.
     */
    public static SingleViewModelFactory<UnsupportedUserViewModel> provideUnsupportedLoginPresenter(UnsupportedUserViewModel unsupportedUserViewModel) {
        SingleViewModelFactory<UnsupportedUserViewModel> provided = ViewModelModule.provideUnsupportedViewModel(unsupportedUserViewModel);
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}

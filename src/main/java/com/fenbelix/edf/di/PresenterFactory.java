/*
 * Dagger factory that fetches a LowBalanceAlertPresenter from its Provider on each get() and wraps
 * it with ViewModelFactories.wrapLowBalanceAlertPresenter into a SingleViewModelFactory.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.lowbalance.destination.LowBalanceAlertPresenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * No create() method exists, so the constructor is the only way to obtain one.
 */
public final class PresenterFactory implements Factory<SingleViewModelFactory<LowBalanceAlertPresenter>> {
    private final Provider<LowBalanceAlertPresenter> presenterProvider;

    public PresenterFactory(Provider<LowBalanceAlertPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public SingleViewModelFactory<LowBalanceAlertPresenter> get() {
        return providePresenter(presenterProvider.get());
    }

    
    /**
     * Static, so the wrapping can run without a factory instance; throws NullPointerException if
     * the wrapper call returns null.
     */
    public static SingleViewModelFactory<LowBalanceAlertPresenter> providePresenter(LowBalanceAlertPresenter presenter) {
        SingleViewModelFactory<LowBalanceAlertPresenter> provided = ViewModelFactories.wrapLowBalanceAlertPresenter(presenter);
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}

/*
 * Dagger factory that fetches a TopUpPresenter from its Provider on every get() and passes it to
 * ViewModelFactories.wrapDashboardTopUp, returning the resulting SingleViewModelFactory.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.h.fuel.TopUpPresenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Constructed directly, since no create() exists.
 */
public final class PresenterFactory3 implements Factory<SingleViewModelFactory<TopUpPresenter>> {
    private final Provider<TopUpPresenter> presenterProvider;

    public PresenterFactory3(Provider<TopUpPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public SingleViewModelFactory<TopUpPresenter> get() {
        return providePresenter(presenterProvider.get());
    }

    /**
     * Callable without a factory instance; throws NullPointerException if the wrapper call yields
     * null.
     */
    public static SingleViewModelFactory<TopUpPresenter> providePresenter(TopUpPresenter presenter) {
        SingleViewModelFactory<TopUpPresenter> provided = ViewModelFactories.wrapDashboardTopUp(presenter);
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}

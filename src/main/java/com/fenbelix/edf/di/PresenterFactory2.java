/*
 * Dagger factory that resolves a DashboardHomePresenter on each get() and wraps it through
 * ViewModelFactories.wrapDashboardHomePresenter into a SingleViewModelFactory, so no presenter is
 * held between calls.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.dashboard.DashboardHomePresenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Only the constructor creates it; no create() method is declared.
 */
public final class PresenterFactory2 implements Factory<SingleViewModelFactory<DashboardHomePresenter>> {
    private final Provider<DashboardHomePresenter> presenterProvider;

    public PresenterFactory2(Provider<DashboardHomePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public SingleViewModelFactory<DashboardHomePresenter> get() {
        return providePresenter(presenterProvider.get());
    }

    /**
     * Static and needs no factory instance; a null from the wrapper raises NullPointerException
     * with the message below.
     */
    public static SingleViewModelFactory<DashboardHomePresenter> providePresenter(DashboardHomePresenter presenter) {
        SingleViewModelFactory<DashboardHomePresenter> provided = ViewModelFactories.wrapDashboardHomePresenter(presenter);
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}

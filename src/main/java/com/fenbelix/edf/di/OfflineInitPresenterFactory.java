/*
 * Dagger factory that wraps an OfflineViewModel in a SingleViewModelFactory through
 * ViewModelFactories2.bindOfflineViewModel. Each get() resolves a view model from the injected
 * Provider and wraps it; a null wrapper raises NullPointerException.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.init.offline.OfflineViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Has no static create() method, so callers construct it directly with the provider.
 */
public final class OfflineInitPresenterFactory implements Factory<SingleViewModelFactory<OfflineViewModel>> {
    private final Provider<OfflineViewModel> offlineViewModelProvider;

    public OfflineInitPresenterFactory(Provider<OfflineViewModel> offlineViewModelProvider) {
        this.offlineViewModelProvider = offlineViewModelProvider;
    }

    @Override
    public SingleViewModelFactory<OfflineViewModel> get() {
        return provideOfflineInitPresenter(offlineViewModelProvider.get());
    }

    public static SingleViewModelFactory<OfflineViewModel> provideOfflineInitPresenter(OfflineViewModel offlineViewModel) {
        SingleViewModelFactory<OfflineViewModel> provided = ViewModelFactories2.bindOfflineViewModel(offlineViewModel);
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}

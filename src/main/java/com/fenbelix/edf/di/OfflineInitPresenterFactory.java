package com.fenbelix.edf.di;

import com.fenbelix.edf.view.init.offline.OfflineViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds only a static helper; the wrapper comes from ViewModelFactories2 rather than a module
 * instance.
 */
public final class OfflineInitPresenterFactory implements Factory<SingleViewModelFactory<OfflineViewModel>> {
    public static SingleViewModelFactory<OfflineViewModel> provideOfflineInitPresenter(OfflineViewModel offlineViewModel) {
        SingleViewModelFactory<OfflineViewModel> provided = ViewModelFactories2.createOfflineViewModelFactory(offlineViewModel);
        // A null wrapper throws here instead of reaching the injected fragment.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}

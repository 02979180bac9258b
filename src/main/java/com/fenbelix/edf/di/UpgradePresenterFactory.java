package com.fenbelix.edf.di;

import com.fenbelix.edf.view.init.upgrade.UpgradeViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The wrapper comes from ViewModelFactories2.createUpgradeViewModelFactory.
 */
public final class UpgradePresenterFactory implements Factory<SingleViewModelFactory<UpgradeViewModel>> {
    public static SingleViewModelFactory<UpgradeViewModel> provideUpgradePresenter(UpgradeViewModel upgradeViewModel) {
        SingleViewModelFactory<UpgradeViewModel> provided = ViewModelFactories2.createUpgradeViewModelFactory(upgradeViewModel);
        // A null result throws here because the binding is not @Nullable.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}

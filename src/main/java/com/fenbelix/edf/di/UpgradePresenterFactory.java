/*
 * Dagger factory that resolves an UpgradeViewModel from its Provider on every get() and wraps it
 * in a SingleViewModelFactory, throwing NullPointerException if the wrap returns null.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.init.upgrade.UpgradeViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * The wrapper comes from ViewModelFactories2.bindUpgradeViewModel.
 */
public final class UpgradePresenterFactory implements Factory<SingleViewModelFactory<UpgradeViewModel>> {
    /**
     * Kept as a Provider so the view model is obtained when get() runs, not when the factory is
     * built.
     */
    private final Provider<UpgradeViewModel> upgradeViewModelProvider;

    public UpgradePresenterFactory(Provider<UpgradeViewModel> upgradeViewModelProvider) {
        this.upgradeViewModelProvider = upgradeViewModelProvider;
    }

    @Override
    public SingleViewModelFactory<UpgradeViewModel> get() {
        return provideUpgradePresenter(upgradeViewModelProvider.get());
    }

    /**
     * Usable without a factory instance.
     */
    public static SingleViewModelFactory<UpgradeViewModel> provideUpgradePresenter(UpgradeViewModel upgradeViewModel) {
        SingleViewModelFactory<UpgradeViewModel> provided = ViewModelFactories2.bindUpgradeViewModel(upgradeViewModel);
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}

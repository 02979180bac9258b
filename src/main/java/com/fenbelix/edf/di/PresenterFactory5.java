/*
 * Dagger factory that takes an EnergyHubViewModel from its Provider at each get() and wraps it
 * through ViewModelFactories.wrapEnergyHub into a SingleViewModelFactory.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.energyhub.navigation.EnergyHubViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * No create() is declared, so the constructor is the only way in.
 */
public final class PresenterFactory5 implements Factory<SingleViewModelFactory<EnergyHubViewModel>> {
    private final Provider<EnergyHubViewModel> presenterProvider;

    public PresenterFactory5(Provider<EnergyHubViewModel> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public SingleViewModelFactory<EnergyHubViewModel> get() {
        return providePresenter(presenterProvider.get());
    }

    /**
     * Runs the wrap and the null check, and can be used with a view model already in hand.
     */
    public static SingleViewModelFactory<EnergyHubViewModel> providePresenter(EnergyHubViewModel presenter) {
        SingleViewModelFactory<EnergyHubViewModel> provided = ViewModelFactories.wrapEnergyHub(presenter);
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}

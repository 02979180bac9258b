/*
 * Dagger factory that resolves an AutoTopUpViewModel from its Provider on each get() and wraps it
 * with ViewModelFactories.wrapAutoTopUp into a SingleViewModelFactory.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.payg.destination.AutoTopUpViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class PresenterFactory4 implements Factory<SingleViewModelFactory<AutoTopUpViewModel>> {
    private final Provider<AutoTopUpViewModel> presenterProvider;

    /**
     * Stores the Provider only; nothing is resolved until get().
     */
    public PresenterFactory4(Provider<AutoTopUpViewModel> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public SingleViewModelFactory<AutoTopUpViewModel> get() {
        return providePresenter(presenterProvider.get());
    }

    /**
     * Static path shared with get(); a null wrapper becomes a NullPointerException with the
     * message below.
     */
    public static SingleViewModelFactory<AutoTopUpViewModel> providePresenter(AutoTopUpViewModel presenter) {
        SingleViewModelFactory<AutoTopUpViewModel> provided = ViewModelFactories.wrapAutoTopUp(presenter);
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}

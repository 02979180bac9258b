/*
 * Dagger factory that takes a TopUpHistoryPresenter from its Provider on each get() and wraps it
 * with ViewModelFactories.wrapTopUpHistory into a SingleViewModelFactory.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.payg.topup.TopUpHistoryPresenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * No static create() is offered.
 */
public final class ViewModelFactory implements Factory<SingleViewModelFactory<TopUpHistoryPresenter>> {
    private final Provider<TopUpHistoryPresenter> viewModelProvider;

    public ViewModelFactory(Provider<TopUpHistoryPresenter> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public SingleViewModelFactory<TopUpHistoryPresenter> get() {
        return provideViewModel(viewModelProvider.get());
    }

    
    /**
     * Throws NullPointerException with the message below when the wrapper is null, and can be
     * called statically with a presenter already in hand.
     */
    public static SingleViewModelFactory<TopUpHistoryPresenter> provideViewModel(TopUpHistoryPresenter viewModel) {
        SingleViewModelFactory<TopUpHistoryPresenter> provided = ViewModelFactories.wrapTopUpHistory(viewModel);
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}

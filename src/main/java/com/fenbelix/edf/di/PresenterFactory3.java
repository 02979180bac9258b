package com.fenbelix.edf.di;

import com.fenbelix.edf.h.fuel.TopUpPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps TopUpPresenter in a SingleViewModelFactory for top-up screens.
 */
public final class PresenterFactory3 implements Factory<SingleViewModelFactory<TopUpPresenter>> {
    public static SingleViewModelFactory<TopUpPresenter> providePresenter(TopUpPresenter presenter) {
        SingleViewModelFactory<TopUpPresenter> provided = ViewModelFactories.wrapTopUpPresenter(presenter);
        // A null result throws here because the binding is not @Nullable.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}

/*
 * Supplies a ContentHolder around a PreferencesPresenter, produced by
 * ViewModelModule.provideTutorialViewModel.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.di.payment.PreferencesPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * get() wraps the view model that its provider gives.
 */
public final class PaymentCardProvider implements Factory<ContentHolder<PreferencesPresenter>> {
  /**
   * Resolved again on every get(); this class caches neither the presenter nor the holder.
   */
  private final Provider<PreferencesPresenter> viewModelProvider;

  public PaymentCardProvider(Provider<PreferencesPresenter> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ContentHolder<PreferencesPresenter> get() {
    return providePaymentCard(viewModelProvider.get());
  }

  public static ContentHolder<PreferencesPresenter> providePaymentCard(PreferencesPresenter input) {
    // A null returned by provideTutorialViewModel raises NullPointerException with this message.
    return Preconditions.checkNotNull(ViewModelModule.provideTutorialViewModel(input), "Cannot return null from a non-@Nullable @Provides method");
  }
}

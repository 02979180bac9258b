package com.fenbelix.edf.di;

import com.fenbelix.edf.di.payment.PreferencesPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no providers. get() always passes null to provideTutorialViewModel, so that method must
 * cope with a null input.
 */
public final class PaymentCardProvider implements Factory<ContentHolder<PreferencesPresenter>> {
  @Override
  public ContentHolder<PreferencesPresenter> get() {
    return providePaymentCard(null);
  }

  public static ContentHolder<PreferencesPresenter> providePaymentCard(PreferencesPresenter input) {
    // A null return from the module method throws here.
    return Preconditions.checkNotNull(ViewModelModule.provideTutorialViewModel(input), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Wraps the MarketingPreferencesViewModel of com.fenbelix.edf.marketing.preferences in a
 * ContentHolder through the static AppModule.wrapPaymentI, reading the view model from a provider
 * on each get(). The type is written with its full package throughout, since GoalWrapperFactory
 * imports a different MarketingPreferencesViewModel from com.fenbelix.edf.marketing.
 */
package com.fenbelix.edf.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class InsightWrapperFactory implements Factory<ContentHolder<com.fenbelix.edf.marketing.preferences.MarketingPreferencesViewModel>> {
  private final Provider<com.fenbelix.edf.marketing.preferences.MarketingPreferencesViewModel> valueProvider;

  public InsightWrapperFactory(Provider<com.fenbelix.edf.marketing.preferences.MarketingPreferencesViewModel> valueProvider) {
    this.valueProvider = valueProvider;
  }

  /**
   * Static, so a view model already at hand can be wrapped directly. A null holder from the module
   * throws NullPointerException.
   */
  public static ContentHolder<com.fenbelix.edf.marketing.preferences.MarketingPreferencesViewModel> wrapValue(
      com.fenbelix.edf.marketing.preferences.MarketingPreferencesViewModel value) {
    ContentHolder<com.fenbelix.edf.marketing.preferences.MarketingPreferencesViewModel> holder =
        AppModule.wrapPaymentI(value);
    Preconditions.checkNotNull(holder, "Cannot return null from a non-@Nullable @Provides method");
    return holder;
  }

  @Override
  public ContentHolder<com.fenbelix.edf.marketing.preferences.MarketingPreferencesViewModel> get(
      ) {
    // get() wraps the view model that the provider gives.
    return wrapValue(valueProvider.get());
  }
}

/*
 * Wraps the MarketingPreferencesViewModel of com.fenbelix.edf.marketing in a ContentHolder through
 * the static AppModule.wrapPaymentG. A different class with the same simple name, in
 * marketing.preferences, is wrapped by InsightWrapperFactory.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.marketing.MarketingPreferencesViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class GoalWrapperFactory implements Factory<ContentHolder<MarketingPreferencesViewModel>> {
  private final Provider<MarketingPreferencesViewModel> valueProvider;

  public GoalWrapperFactory(Provider<MarketingPreferencesViewModel> valueProvider) {
    this.valueProvider = valueProvider;
  }

  /**
   * Static, so it can wrap a view model already built. A null holder throws NullPointerException.
   */
  public static ContentHolder<MarketingPreferencesViewModel> wrapValue(
      MarketingPreferencesViewModel value) {
    ContentHolder<MarketingPreferencesViewModel> holder = AppModule.wrapPaymentG(value);
    Preconditions.checkNotNull(holder, "Cannot return null from a non-@Nullable @Provides method");
    return holder;
  }

  @Override
  public ContentHolder<MarketingPreferencesViewModel> get() {
    // get() wraps the view model that the provider gives.
    return wrapValue(valueProvider.get());
  }
}

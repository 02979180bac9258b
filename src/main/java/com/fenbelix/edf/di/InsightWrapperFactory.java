package com.fenbelix.edf.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Uses the preferences-package MarketingPreferencesViewModel, fully qualified because
 * GoalWrapperFactory binds a class with the same simple name.
 */
public final class InsightWrapperFactory implements Factory<ContentHolder<com.fenbelix.edf.marketing.preferences.MarketingPreferencesViewModel>> {
  public static ContentHolder<com.fenbelix.edf.marketing.preferences.MarketingPreferencesViewModel> wrapValue(
      com.fenbelix.edf.marketing.preferences.MarketingPreferencesViewModel value) {
    ContentHolder<com.fenbelix.edf.marketing.preferences.MarketingPreferencesViewModel> holder =
        AppModule.wrapPaymentI(value);
    // A null holder throws here.
    Preconditions.checkNotNull(holder, "Cannot return null from a non-@Nullable @Provides method");
    return holder;
  }

  @Override
  public ContentHolder<com.fenbelix.edf.marketing.preferences.MarketingPreferencesViewModel> get(
      ) {
    // get() always passes null as the value to wrap.
    return wrapValue(null);
  }
}

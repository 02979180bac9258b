/*
 * Builds PremiseAnalyticsUseCase instances for Dagger's Factory contract from four providers: a
 * FirebaseAnalytics instance, an AccountStatusRepository, a PremiseResultSource and a
 * ContractSummaryMapper. The constructor and create only store the providers, and nothing is
 * resolved until get runs. get delegates to the static provide, so callers can also build the use
 * case straight from the same providers without holding a factory.
 */
package com.fenbelix.edf.analytics.tracking;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenbelix.edf.consent.ContractSummaryMapper;
import com.fenbelix.edf.g.w.injection.AccountStatusRepository;
import com.fenbelix.edf.g.w.injection.PremiseResultSource;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConsentAnalyticsFactory implements Factory<PremiseAnalyticsUseCase> {
  // The four provider fields are final and set once. None is checked for null, so a missing
  // provider shows up as a NullPointerException only when get runs.
  private final Provider<FirebaseAnalytics> analytics;

  private final Provider<AccountStatusRepository> consentSource;

  private final Provider<PremiseResultSource> settingsSource;

  private final Provider<ContractSummaryMapper> consentStore;

  public ConsentAnalyticsFactory(Provider<FirebaseAnalytics> analytics,
      Provider<AccountStatusRepository> consentSource,
      Provider<PremiseResultSource> settingsSource, Provider<ContractSummaryMapper> consentStore) {
    this.analytics = analytics;
    this.consentSource = consentSource;
    this.settingsSource = settingsSource;
    this.consentStore = consentStore;
  }

  @Override
  public PremiseAnalyticsUseCase get() {
    return provide(analytics, consentSource, settingsSource, consentStore);
  }

  public static ConsentAnalyticsFactory create(Provider<FirebaseAnalytics> analytics,
      Provider<AccountStatusRepository> consentSource,
      Provider<PremiseResultSource> settingsSource, Provider<ContractSummaryMapper> consentStore) {
    return new ConsentAnalyticsFactory(analytics, consentSource, settingsSource, consentStore);
  }

  public static PremiseAnalyticsUseCase provide(Provider<FirebaseAnalytics> analytics,
      Provider<AccountStatusRepository> consentSource,
      Provider<PremiseResultSource> settingsSource, Provider<ContractSummaryMapper> consentStore) {
    // Arguments are evaluated left to right, so analytics is resolved first and consentStore last.
    // If one provider throws, the later ones are not called and no use case is built.
    return new PremiseAnalyticsUseCase(analytics.get(), consentSource.get(), settingsSource.get(), consentStore.get());
  }
}

/*
 * Builds FeedbackParametersUseCase instances from an AccountStatusRepository, a
 * PremiseResultSource and a FeedbackParametersMapper, each held behind a Provider. get() hands the
 * three providers to provideInstance, which reads each one once and constructs a new use case per
 * call.
 */
package com.fenbelix.edf.feedback.form;

import com.fenbelix.edf.g.w.injection.AccountStatusRepository;
import com.fenbelix.edf.g.w.injection.PremiseResultSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceBundleFactory implements Factory<FeedbackParametersUseCase> {
  /**
   * The field names do not match the types they carry: sessionProvider supplies the
   * AccountStatusRepository, settingsProvider the PremiseResultSource, and dataProvider the
   * FeedbackParametersMapper.
   */
  private final Provider<AccountStatusRepository> sessionProvider;

  private final Provider<PremiseResultSource> settingsProvider;

  private final Provider<FeedbackParametersMapper> dataProvider;

  public ServiceBundleFactory(Provider<AccountStatusRepository> sessionProvider,
      Provider<PremiseResultSource> settingsProvider,
      Provider<FeedbackParametersMapper> dataProvider) {
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public FeedbackParametersUseCase get() {
    return provideInstance(sessionProvider, settingsProvider, dataProvider);
  }

  public static ServiceBundleFactory create(Provider<AccountStatusRepository> sessionProvider,
      Provider<PremiseResultSource> settingsProvider,
      Provider<FeedbackParametersMapper> dataProvider) {
    return new ServiceBundleFactory(sessionProvider, settingsProvider, dataProvider);
  }

  public static FeedbackParametersUseCase provideInstance(
      Provider<AccountStatusRepository> sessionProvider,
      Provider<PremiseResultSource> settingsProvider,
      Provider<FeedbackParametersMapper> dataProvider) {
    // Arguments are fetched in constructor order: account status, then premise results, then
    // mapper.
    return new FeedbackParametersUseCase(sessionProvider.get(), settingsProvider.get(), dataProvider.get());
  }
}

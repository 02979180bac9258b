/*
 * Builds SetLowBalanceAlertService instances from the EdfApi and a
 * SetLowBalanceAlertRequestUseCase, both read through Providers. The use case is taken from its
 * provider on every get(). With a factory such as TopUpDetailFactory behind that provider, each
 * service is therefore constructed with a new request use case as well.
 */
package com.fenbelix.edf.lowbalancealert;

import com.fenbelix.edf.user.remote.EdfApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TopUpDetailPresenterFactory implements Factory<SetLowBalanceAlertService> {
  private final Provider<EdfApi> edfApiProvider;

  private final Provider<SetLowBalanceAlertRequestUseCase> setLowBalanceAlertRequestUseCaseProvider;

  public TopUpDetailPresenterFactory(Provider<EdfApi> edfApiProvider,
      Provider<SetLowBalanceAlertRequestUseCase> setLowBalanceAlertRequestUseCaseProvider) {
    this.edfApiProvider = edfApiProvider;
    this.setLowBalanceAlertRequestUseCaseProvider = setLowBalanceAlertRequestUseCaseProvider;
  }

  @Override
  public SetLowBalanceAlertService get() {
    return provideInstance(edfApiProvider, setLowBalanceAlertRequestUseCaseProvider);
  }

  public static TopUpDetailPresenterFactory create(Provider<EdfApi> edfApiProvider,
      Provider<SetLowBalanceAlertRequestUseCase> setLowBalanceAlertRequestUseCaseProvider) {
    return new TopUpDetailPresenterFactory(edfApiProvider, setLowBalanceAlertRequestUseCaseProvider);
  }

  public static SetLowBalanceAlertService provideInstance(Provider<EdfApi> edfApiProvider,
      Provider<SetLowBalanceAlertRequestUseCase> setLowBalanceAlertRequestUseCaseProvider) {
    // The API is fetched first and the request use case second, in the constructor's parameter
    // order.
    return new SetLowBalanceAlertService(edfApiProvider.get(), setLowBalanceAlertRequestUseCaseProvider.get());
  }
}

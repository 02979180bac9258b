/*
 * Dagger factory that assembles a PaymentFlow from twelve dependencies by calling the static
 * VerifoneModule.createPaymentFlow. The twelve Providers are stored at construction and resolved
 * only when get() runs, one after another in parameter order, so building the factory does no
 * work. The resolved objects are passed on unchanged: API and Verifone service providers, an
 * Authenticator, a card scheme mapper, account, contract, fuel type and premise helpers, Gson, a
 * Context, a logger and a String. A null PaymentFlow from the module raises NullPointerException.
 */
package com.fenbelix.edf.di;

import android.content.Context;

import com.google.gson.Gson;
import com.fenbelix.edf.core.AppLogger;
import com.fenbelix.edf.payg.LocalContractIdResolver;
import com.fenbelix.edf.payg.SelectedAccountFuelType;
import com.fenbelix.edf.di.tariff2.AccountsStatusUseCase;
import com.fenbelix.edf.di.tariff2.PremiseRepository;
import com.fenbelix.edf.data.remote.Authenticator;
import com.fenbelix.edf.data.remote.edf.ApiServiceProvider;
import com.fenbelix.edf.data.remote.verifone.paymentflow.PaymentFlow;
import com.fenbelix.edf.data.remote.verifone.paymentflow.mapper.VerifoneCardSchemeToEdfMapper;
import com.fenbelix.edf.data.remote.verifone.service.VerifoneServiceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentFlowFactory implements Factory<PaymentFlow> {
  /**
   * Each field stays a Provider rather than an instance, so every get() asks each binding again.
   */
  private final Provider<ApiServiceProvider> apiServiceProvider;

  private final Provider<VerifoneServiceProvider> verifoneServiceProvider;

  private final Provider<Authenticator> authenticator;

  private final Provider<VerifoneCardSchemeToEdfMapper> mapper;

  private final Provider<AccountsStatusUseCase> accountsStatusUseCase;

  private final Provider<LocalContractIdResolver> localContractIdResolver;

  private final Provider<SelectedAccountFuelType> selectedAccountFuelType;

  private final Provider<PremiseRepository> premiseRepository;

  private final Provider<Gson> gson;

  private final Provider<Context> context;

  private final Provider<AppLogger> appLogger;

  /**
   * An unqualified String binding; this class neither reads nor checks it and only forwards it as
   * the last argument.
   */
  private final Provider<String> string;

  /**
   * Only stores the twelve Providers; none is resolved here, so a failing dependency surfaces at
   * get() rather than at construction.
   */
  public PaymentFlowFactory(Provider<ApiServiceProvider> apiServiceProvider,
      Provider<VerifoneServiceProvider> verifoneServiceProvider,
      Provider<Authenticator> authenticator, Provider<VerifoneCardSchemeToEdfMapper> mapper,
      Provider<AccountsStatusUseCase> accountsStatusUseCase,
      Provider<LocalContractIdResolver> localContractIdResolver,
      Provider<SelectedAccountFuelType> selectedAccountFuelType,
      Provider<PremiseRepository> premiseRepository,
      Provider<Gson> gson, Provider<Context> context,
      Provider<AppLogger> appLogger, Provider<String> string) {
    this.apiServiceProvider = apiServiceProvider;
    this.verifoneServiceProvider = verifoneServiceProvider;
    this.authenticator = authenticator;
    this.mapper = mapper;
    this.accountsStatusUseCase = accountsStatusUseCase;
    this.localContractIdResolver = localContractIdResolver;
    this.selectedAccountFuelType = selectedAccountFuelType;
    this.premiseRepository = premiseRepository;
    this.gson = gson;
    this.context = context;
    this.appLogger = appLogger;
    this.string = string;
  }

  @Override
  public PaymentFlow get() {
    // Goes through the same static path that is callable without an instance, so both routes build
    // the flow identically.
    return providePaymentFlow(apiServiceProvider, verifoneServiceProvider, authenticator, mapper, accountsStatusUseCase, localContractIdResolver, selectedAccountFuelType, premiseRepository, gson, context, appLogger, string);
  }

  public static PaymentFlowFactory create(Provider<ApiServiceProvider> apiServiceProvider,
      Provider<VerifoneServiceProvider> verifoneServiceProvider,
      Provider<Authenticator> authenticator, Provider<VerifoneCardSchemeToEdfMapper> mapper,
      Provider<AccountsStatusUseCase> accountsStatusUseCase,
      Provider<LocalContractIdResolver> localContractIdResolver,
      Provider<SelectedAccountFuelType> selectedAccountFuelType,
      Provider<PremiseRepository> premiseRepository,
      Provider<Gson> gson, Provider<Context> context,
      Provider<AppLogger> appLogger, Provider<String> string) {
    // Equivalent to the constructor; it adds no caching.
    return new PaymentFlowFactory(apiServiceProvider, verifoneServiceProvider, authenticator, mapper, accountsStatusUseCase, localContractIdResolver, selectedAccountFuelType, premiseRepository, gson, context, appLogger, string);
  }

  public static PaymentFlow providePaymentFlow(
      Provider<ApiServiceProvider> apiServiceProvider,
      Provider<VerifoneServiceProvider> verifoneServiceProvider,
      Provider<Authenticator> authenticator, Provider<VerifoneCardSchemeToEdfMapper> mapper,
      Provider<AccountsStatusUseCase> accountsStatusUseCase,
      Provider<LocalContractIdResolver> localContractIdResolver,
      Provider<SelectedAccountFuelType> selectedAccountFuelType,
      Provider<PremiseRepository> premiseRepository,
      Provider<Gson> gson, Provider<Context> context,
      Provider<AppLogger> appLogger, Provider<String> string) {
    // Resolves every Provider left to right in one expression; if any get() throws, the later ones
    // are not resolved and no PaymentFlow is built.
    return providePaymentFlowChecked(apiServiceProvider.get(), verifoneServiceProvider.get(), authenticator.get(), mapper.get(), accountsStatusUseCase.get(), localContractIdResolver.get(), selectedAccountFuelType.get(), premiseRepository.get(), gson.get(), context.get(), appLogger.get(), string.get());
  }

  /**
   * Lets a caller that already holds the twelve objects build a PaymentFlow without wrapping them
   * in Providers.
   */
  public static PaymentFlow providePaymentFlowChecked(ApiServiceProvider apiServiceProvider,
      VerifoneServiceProvider verifoneServiceProvider, Authenticator authenticator,
      VerifoneCardSchemeToEdfMapper mapper, AccountsStatusUseCase accountsStatusUseCase,
      LocalContractIdResolver localContractIdResolver,
      SelectedAccountFuelType selectedAccountFuelType, PremiseRepository premiseRepository,
      Gson gson, Context context, AppLogger appLogger, String string) {
    // All construction logic lives in VerifoneModule.createPaymentFlow; this method adds only the
    // null check below.
    PaymentFlow provided = VerifoneModule.createPaymentFlow(apiServiceProvider, verifoneServiceProvider, authenticator, mapper, accountsStatusUseCase, localContractIdResolver, selectedAccountFuelType, premiseRepository, gson, context, appLogger, string);
    // A null return throws NullPointerException with this message instead of passing null on to
    // whatever is injected.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}

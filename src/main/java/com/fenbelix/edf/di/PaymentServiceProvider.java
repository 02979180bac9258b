/*
 * Exposes CardPaymentService to Dagger through three steps. get() passes the module and the eight
 * unresolved providers to proxyProvideRepository. That method resolves each provider and calls
 * provideRepository, which calls the module and null-checks the result. Code that holds providers
 * or ready instances can start at the matching static method. The argument order stays the same at
 * every step, so a new dependency has to be added in the same position in the constructor, create,
 * both static methods and the module call.
 */
package com.fenbelix.edf.di;

import com.google.gson.Gson;
import com.fenbelix.edf.g.w.injection.PremiseResultSource;
import com.fenbelix.edf.datetime.MonthYearDateFormatter;
import com.fenbelix.edf.user.remote.CardPaymentService;
import com.fenbelix.edf.data.remote.Authenticator;
import com.fenbelix.edf.data.remote.PollingApiServiceProvider;
import com.fenbelix.edf.data.remote.edf.ApiServiceProvider;
import com.fenbelix.edf.data.remote.verifone.paymentflow.PaymentFlow;
import com.fenbelix.edf.util2.JwtDecoder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a CardPaymentService through RepositoryModule.provideSessionRepository from eight
 * dependencies. These cover authentication, two API service providers, the payment flow, premise
 * results, date formatting, the Gson instance and JWT decoding. Every get() resolves all eight
 * providers again and calls the module, so any sharing relies on the bindings or the module.
 */
public final class PaymentServiceProvider implements Factory<CardPaymentService> {
  /**
   * Module whose provideSessionRepository builds the service; it is stored as given, without a
   * null check.
   */
  private final RepositoryModule module;

  /**
   * Provider of the first module argument; the seven providers below follow in the order in which
   * they are resolved and passed.
   */
  private final Provider<Authenticator> authenticator;

  private final Provider<ApiServiceProvider> apiServiceProvider;

  private final Provider<PollingApiServiceProvider> pollingApiServiceProvider;

  private final Provider<PaymentFlow> paymentFlow;

  private final Provider<PremiseResultSource> premiseResultSource;

  private final Provider<MonthYearDateFormatter> monthYearDateFormatter;

  /**
   * Provider of the Gson instance, passed seventh.
   */
  private final Provider<Gson> gsonProvider;

  /**
   * Provider of the JwtDecoder, the last argument to be resolved and passed.
   */
  private final Provider<JwtDecoder> jwtDecoder;

  public PaymentServiceProvider(RepositoryModule module, Provider<Authenticator> authenticator,
      Provider<ApiServiceProvider> apiServiceProvider,
      Provider<PollingApiServiceProvider> pollingApiServiceProvider,
      Provider<PaymentFlow> paymentFlow, Provider<PremiseResultSource> premiseResultSource,
      Provider<MonthYearDateFormatter> monthYearDateFormatter,
      Provider<Gson> gsonProvider, Provider<JwtDecoder> jwtDecoder) {
    // Only stores references; nothing is resolved until get() runs.
    this.module = module;
    this.authenticator = authenticator;
    this.apiServiceProvider = apiServiceProvider;
    this.pollingApiServiceProvider = pollingApiServiceProvider;
    this.paymentFlow = paymentFlow;
    this.premiseResultSource = premiseResultSource;
    this.monthYearDateFormatter = monthYearDateFormatter;
    this.gsonProvider = gsonProvider;
    this.jwtDecoder = jwtDecoder;
  }

  @Override
  public CardPaymentService get() {
    // Passes all nine stored references unresolved to the static proxy, which does the resolving.
    return proxyProvideRepository(module, authenticator, apiServiceProvider, pollingApiServiceProvider, paymentFlow, premiseResultSource, monthYearDateFormatter, gsonProvider, jwtDecoder);
  }

  /**
   * Static entry point that only calls the constructor with the same arguments in the same order.
   */
  public static PaymentServiceProvider create(RepositoryModule module,
      Provider<Authenticator> authenticator, Provider<ApiServiceProvider> apiServiceProvider,
      Provider<PollingApiServiceProvider> pollingApiServiceProvider,
      Provider<PaymentFlow> paymentFlow, Provider<PremiseResultSource> premiseResultSource,
      Provider<MonthYearDateFormatter> monthYearDateFormatter,
      Provider<Gson> gsonProvider, Provider<JwtDecoder> jwtDecoder) {
    return new PaymentServiceProvider(module, authenticator, apiServiceProvider, pollingApiServiceProvider, paymentFlow, premiseResultSource, monthYearDateFormatter, gsonProvider, jwtDecoder);
  }

  public static CardPaymentService proxyProvideRepository(RepositoryModule module,
      Provider<Authenticator> authenticator, Provider<ApiServiceProvider> apiServiceProvider,
      Provider<PollingApiServiceProvider> pollingApiServiceProvider,
      Provider<PaymentFlow> paymentFlow, Provider<PremiseResultSource> premiseResultSource,
      Provider<MonthYearDateFormatter> monthYearDateFormatter,
      Provider<Gson> gsonProvider, Provider<JwtDecoder> jwtDecoder) {
    // All eight get() calls run left to right before the module is entered. If the fifth,
    // premiseResultSource, throws, then monthYearDateFormatter, gsonProvider and jwtDecoder are
    // never resolved and provideRepository is not called.
    return provideRepository(module, authenticator.get(), apiServiceProvider.get(), pollingApiServiceProvider.get(), paymentFlow.get(), premiseResultSource.get(), monthYearDateFormatter.get(), gsonProvider.get(), jwtDecoder.get());
  }

  public static CardPaymentService provideRepository(RepositoryModule module,
      Authenticator authenticator, ApiServiceProvider apiServiceProvider,
      PollingApiServiceProvider pollingApiServiceProvider, PaymentFlow paymentFlow,
      PremiseResultSource premiseResultSource, MonthYearDateFormatter monthYearDateFormatter,
      Gson gsonProvider, JwtDecoder jwtDecoder) {
    // The gsonProvider parameter holds a Gson instance here; a null from provideSessionRepository
    // raises NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideSessionRepository(authenticator, apiServiceProvider, pollingApiServiceProvider, paymentFlow, premiseResultSource, monthYearDateFormatter, gsonProvider, jwtDecoder), "Cannot return null from a non-@Nullable @Provides method");
  }
}

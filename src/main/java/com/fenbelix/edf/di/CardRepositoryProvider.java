/*
 * Supplies a CardPaymentGateway to Dagger by passing seven resolved dependencies to
 * RepositoryModule.provideCardPaymentHandler. Control runs from get() to
 * proxyProvideCardRepository, which calls get() on each stored provider, and then to
 * provideCardRepository, which calls the module and rejects a null result. Callers that already
 * hold instances can call provideCardRepository directly and skip the providers. Nothing is cached
 * here, so every get() resolves all seven providers and calls the module again; whether the
 * gateway is shared depends only on the bindings and the module.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.di.tariff2.PremiseRepository;
import com.fenbelix.edf.di.usecase.feature.reading.summary.CardRegisterRequestMapper;
import com.fenbelix.edf.di.usecase.feature.reading.summary.CardSearchRequestMapper;
import com.fenbelix.edf.user.remote.CardPaymentService;
import com.fenbelix.edf.g.z.b.factory.session.SavedCardsCache;
import com.fenbelix.edf.data.remote.model.request.payment.mapper.CardSearchResponseMapper;
import com.fenbelix.edf.data.remote.verifone.paymentflow.mapper.EdfCardSchemeToVerifoneMapper;
import com.fenbelix.edf.cardpayment.CardPaymentGateway;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CardRepositoryProvider implements Factory<CardPaymentGateway> {
  /**
   * Module whose provideCardPaymentHandler builds the gateway; it is stored as given and not
   * checked for null here.
   */
  private final RepositoryModule module;

  /**
   * This and the six provider fields below stay unresolved until proxyProvideCardRepository runs,
   * so resolution happens on each get() and not at construction.
   */
  private final Provider<CardPaymentService> cardPaymentService;

  private final Provider<SavedCardsCache> savedCardsCache;

  private final Provider<CardSearchRequestMapper> cardSearchRequestMapper;

  private final Provider<CardSearchResponseMapper> cardSearchResponseMapper;

  private final Provider<CardRegisterRequestMapper> cardRegisterRequestMapper;

  private final Provider<PremiseRepository> premiseRepository;

  private final Provider<EdfCardSchemeToVerifoneMapper> edfCardSchemeToVerifoneMapper;

  public CardRepositoryProvider(RepositoryModule module,
      Provider<CardPaymentService> cardPaymentService,
      Provider<SavedCardsCache> savedCardsCache,
      Provider<CardSearchRequestMapper> cardSearchRequestMapper,
      Provider<CardSearchResponseMapper> cardSearchResponseMapper,
      Provider<CardRegisterRequestMapper> cardRegisterRequestMapper,
      Provider<PremiseRepository> premiseRepository,
      Provider<EdfCardSchemeToVerifoneMapper> edfCardSchemeToVerifoneMapper) {
    // Only stores references; no provider is called, so building the factory creates none of its
    // dependencies.
    this.module = module;
    this.cardPaymentService = cardPaymentService;
    this.savedCardsCache = savedCardsCache;
    this.cardSearchRequestMapper = cardSearchRequestMapper;
    this.cardSearchResponseMapper = cardSearchResponseMapper;
    this.cardRegisterRequestMapper = cardRegisterRequestMapper;
    this.premiseRepository = premiseRepository;
    this.edfCardSchemeToVerifoneMapper = edfCardSchemeToVerifoneMapper;
  }

  @Override
  public CardPaymentGateway get() {
    // Passes the fields still unresolved; the static proxy method does the resolving, so both
    // paths share one sequence of steps.
    return proxyProvideCardRepository(module, cardPaymentService, savedCardsCache, cardSearchRequestMapper, cardSearchResponseMapper, cardRegisterRequestMapper, premiseRepository, edfCardSchemeToVerifoneMapper);
  }

  /**
   * Static entry point that only calls the constructor, taking the same arguments in the same
   * order.
   */
  public static CardRepositoryProvider create(RepositoryModule module,
      Provider<CardPaymentService> cardPaymentService,
      Provider<SavedCardsCache> savedCardsCache,
      Provider<CardSearchRequestMapper> cardSearchRequestMapper,
      Provider<CardSearchResponseMapper> cardSearchResponseMapper,
      Provider<CardRegisterRequestMapper> cardRegisterRequestMapper,
      Provider<PremiseRepository> premiseRepository,
      Provider<EdfCardSchemeToVerifoneMapper> edfCardSchemeToVerifoneMapper) {
    return new CardRepositoryProvider(module, cardPaymentService, savedCardsCache, cardSearchRequestMapper, cardSearchResponseMapper, cardRegisterRequestMapper, premiseRepository, edfCardSchemeToVerifoneMapper);
  }

  public static CardPaymentGateway proxyProvideCardRepository(RepositoryModule module,
      Provider<CardPaymentService> cardPaymentService,
      Provider<SavedCardsCache> savedCardsCache,
      Provider<CardSearchRequestMapper> cardSearchRequestMapper,
      Provider<CardSearchResponseMapper> cardSearchResponseMapper,
      Provider<CardRegisterRequestMapper> cardRegisterRequestMapper,
      Provider<PremiseRepository> premiseRepository,
      Provider<EdfCardSchemeToVerifoneMapper> edfCardSchemeToVerifoneMapper) {
    // Resolves the providers left to right, from cardPaymentService to
    // edfCardSchemeToVerifoneMapper; if any get() throws, the later providers are not called and
    // the module is never reached.
    return provideCardRepository(module, cardPaymentService.get(), savedCardsCache.get(), cardSearchRequestMapper.get(), cardSearchResponseMapper.get(), cardRegisterRequestMapper.get(), premiseRepository.get(), edfCardSchemeToVerifoneMapper.get());
  }

  public static CardPaymentGateway provideCardRepository(RepositoryModule module,
      CardPaymentService cardPaymentService, SavedCardsCache savedCardsCache,
      CardSearchRequestMapper cardSearchRequestMapper,
      CardSearchResponseMapper cardSearchResponseMapper,
      CardRegisterRequestMapper cardRegisterRequestMapper,
      PremiseRepository premiseRepository,
      EdfCardSchemeToVerifoneMapper edfCardSchemeToVerifoneMapper) {
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // returns null, so no caller ever receives a null gateway through this path.
    return Preconditions.checkNotNull(module.provideCardPaymentHandler(cardPaymentService, savedCardsCache, cardSearchRequestMapper, cardSearchResponseMapper, cardRegisterRequestMapper, premiseRepository, edfCardSchemeToVerifoneMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}

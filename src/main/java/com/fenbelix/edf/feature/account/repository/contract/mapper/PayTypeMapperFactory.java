package com.fenbelix.edf.feature.account.repository.contract.mapper;

/**
 * Resolves its two providers anew on each get(), so the PayTypeMapper it returns is never shared
 * between calls.
 */
public final class PayTypeMapperFactory implements h.b.c<PayTypeMapper> {
  private final j.a.a<PayFrequencyMapper> payFrequencyMapperProvider;

  private final j.a.a<PaymentTypeIdMapper> paymentTypeIdMapperProvider;

  public PayTypeMapperFactory(j.a.a<PayFrequencyMapper> payFrequencyMapperProvider,
      j.a.a<PaymentTypeIdMapper> paymentTypeIdMapperProvider) {
    this.payFrequencyMapperProvider = payFrequencyMapperProvider;
    this.paymentTypeIdMapperProvider = paymentTypeIdMapperProvider;
  }

  public static PayTypeMapperFactory create(j.a.a<PayFrequencyMapper> payFrequencyMapperProvider,
      j.a.a<PaymentTypeIdMapper> paymentTypeIdMapperProvider) {
    return new PayTypeMapperFactory(payFrequencyMapperProvider, paymentTypeIdMapperProvider);
  }

  public static PayTypeMapper newInstance(j.a.a<PayFrequencyMapper> payFrequencyMapperProvider,
      j.a.a<PaymentTypeIdMapper> paymentTypeIdMapperProvider) {
    // The frequency mapper must stay first and the payment type id mapper second, matching the
    // PayTypeMapper constructor.
    return new PayTypeMapper(payFrequencyMapperProvider.get(), paymentTypeIdMapperProvider.get());
  }

  @Override
  public PayTypeMapper get() {
    return newInstance(payFrequencyMapperProvider, paymentTypeIdMapperProvider);
  }
}

/*
 * Builds PayTypeMapper objects from a PayFrequencyMapper and a PaymentTypeIdMapper, each fetched
 * from its stored Provider at build time. Each get returns a new PayTypeMapper. Whether the two
 * dependencies are shared between builds depends on the Providers passed in.
 */
package com.fenbelix.edf.feature.account.repository.contract.mapper;

import com.fenbelix.edf.contract.mapper2.PayFrequencyMapper;
import com.fenbelix.edf.contract.mapper2.PayTypeMapper;
import com.fenbelix.edf.contract.mapper2.PaymentTypeIdMapper;

public final class PayTypeMapperFactory implements dagger.internal.Factory<PayTypeMapper> {
  private final javax.inject.Provider<PayFrequencyMapper> payFrequencyMapperProvider;

  private final javax.inject.Provider<PaymentTypeIdMapper> paymentTypeIdMapperProvider;

  /**
   * Stores both Providers without calling them, so no dependency is created until get.
   */
  public PayTypeMapperFactory(javax.inject.Provider<PayFrequencyMapper> payFrequencyMapperProvider,
      javax.inject.Provider<PaymentTypeIdMapper> paymentTypeIdMapperProvider) {
    this.payFrequencyMapperProvider = payFrequencyMapperProvider;
    this.paymentTypeIdMapperProvider = paymentTypeIdMapperProvider;
  }

  public static PayTypeMapperFactory create(javax.inject.Provider<PayFrequencyMapper> payFrequencyMapperProvider,
      javax.inject.Provider<PaymentTypeIdMapper> paymentTypeIdMapperProvider) {
    return new PayTypeMapperFactory(payFrequencyMapperProvider, paymentTypeIdMapperProvider);
  }

  public static PayTypeMapper newInstance(javax.inject.Provider<PayFrequencyMapper> payFrequencyMapperProvider,
      javax.inject.Provider<PaymentTypeIdMapper> paymentTypeIdMapperProvider) {
    // The Provider values are taken in argument order, the PayFrequencyMapper first; an exception
    // from either Provider means no PayTypeMapper is built.
    return new PayTypeMapper(payFrequencyMapperProvider.get(), paymentTypeIdMapperProvider.get());
  }

  @Override
  public PayTypeMapper get() {
    return newInstance(payFrequencyMapperProvider, paymentTypeIdMapperProvider);
  }
}

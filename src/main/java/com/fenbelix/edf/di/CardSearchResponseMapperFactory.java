/*
 * Supplies a CardSearchResponseMapper by calling provideCardSearchResponseMapper on the
 * RepositoryModule given at construction, and rejects a null result with NullPointerException.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.data.remote.model.request.payment.mapper.CardSearchResponseMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardSearchResponseMapperFactory implements Factory<CardSearchResponseMapper> {
  /**
   * The same module object serves every get, but provideCardSearchResponseMapper is called anew
   * each time, so whether mappers are shared depends on that method.
   */
  private final RepositoryModule module;

  public CardSearchResponseMapperFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public CardSearchResponseMapper get() {
    return provideFromProvider(module);
  }

  public static CardSearchResponseMapperFactory create(RepositoryModule module) {
    return new CardSearchResponseMapperFactory(module);
  }

  public static CardSearchResponseMapper provideFromProvider(RepositoryModule module) {
    return provideNonNull(module);
  }

  public static CardSearchResponseMapper provideNonNull(RepositoryModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCardSearchResponseMapper(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

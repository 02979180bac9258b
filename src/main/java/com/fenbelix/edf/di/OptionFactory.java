/*
 * Builds a FaqSearch from a FaqRepository by calling provideTariffApi on the held
 * RepositoryModule. get() sends the module and the repository provider to provideInstance, which
 * resolves the repository and calls provideOption. Each get() repeats this without caching.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.faq.FaqRepository;
import com.fenbelix.edf.faq.search.FaqSearch;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OptionFactory implements Factory<FaqSearch> {
  private final RepositoryModule module;

  /**
   * Despite its name, this provider yields the FaqRepository that the search is built on.
   */
  private final Provider<FaqRepository> sourceProvider;

  public OptionFactory(RepositoryModule module, Provider<FaqRepository> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static OptionFactory create(RepositoryModule module,
      Provider<FaqRepository> sourceProvider) {
    return new OptionFactory(module, sourceProvider);
  }

  public static FaqSearch provideInstance(RepositoryModule instance,
      Provider<FaqRepository> sourceProvider) {
    return provideOption(instance, sourceProvider.get());
  }

  public static FaqSearch provideOption(RepositoryModule instance, FaqRepository source) {
    FaqSearch search = instance.provideTariffApi(source);
    // A null FaqSearch from the module throws NullPointerException, so none is ever injected.
    Preconditions.checkNotNull(search, "Cannot return null from a non-@Nullable @Provides method");
    return search;
  }

  @Override
  public FaqSearch get() {
    return provideInstance(module, sourceProvider);
  }
}

/*
 * Supplies a FaqSectionLoader wired to a FaqRepository. Each get() builds a new loader through
 * provideInstance and fetches the repository from its provider each time, so one factory from
 * create() can be reused without sharing loader instances between callers.
 */
package com.fenbelix.edf.core.faq.search;

import com.fenbelix.edf.faq.FaqRepository;
import com.fenbelix.edf.faq.search.FaqSectionLoader;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FaqSectionLoaderFactory implements Factory<FaqSectionLoader> {
  private final Provider<FaqRepository> faqRepositoryProvider;

  public FaqSectionLoaderFactory(Provider<FaqRepository> faqRepositoryProvider) {
    this.faqRepositoryProvider = faqRepositoryProvider;
  }

  @Override
  public FaqSectionLoader get() {
    return provideInstance(faqRepositoryProvider);
  }

  public static FaqSectionLoader provideInstance(Provider<FaqRepository> faqRepositoryProvider) {
    return new FaqSectionLoader(faqRepositoryProvider.get());
  }

  public static FaqSectionLoaderFactory create(Provider<FaqRepository> faqRepositoryProvider) {
    return new FaqSectionLoaderFactory(faqRepositoryProvider);
  }
}

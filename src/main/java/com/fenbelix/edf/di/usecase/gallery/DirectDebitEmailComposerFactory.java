/*
 * Builds DirectDebitEmailComposer objects for Dagger from three providers: a Base64Codec, an
 * HtmlTableBuilder and a DirectDebitEmailFieldsMapper. The providers are stored unresolved. Each
 * get() hands them to provideInstance, which asks each for a value at that moment and passes the
 * three, in that order, to a new composer.
 */
package com.fenbelix.edf.di.usecase.gallery;

import com.fenbelix.edf.data.remote.access.Base64Codec;
import com.fenbelix.edf.di.usecase.feature.reading.summary.DirectDebitEmailFieldsMapper;
import com.fenbelix.edf.view.dashboard.readings.photo.gallery.mapper.HtmlTableBuilder;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DirectDebitEmailComposerFactory implements Factory<DirectDebitEmailComposer> {
  private final Provider<Base64Codec> codecProvider;

  private final Provider<HtmlTableBuilder> galleryProvider;

  /**
   * If this provider is a DirectDebitEmailFieldsMapperFactory, each composer receives its own new
   * mapper.
   */
  private final Provider<DirectDebitEmailFieldsMapper> summaryProvider;

  public DirectDebitEmailComposerFactory(Provider<Base64Codec> codecProvider,
      Provider<HtmlTableBuilder> galleryProvider,
      Provider<DirectDebitEmailFieldsMapper> summaryProvider) {

    this.codecProvider = codecProvider;
    this.galleryProvider = galleryProvider;
    this.summaryProvider = summaryProvider;
  }

  @Override
  public DirectDebitEmailComposer get() {
    return provideInstance(codecProvider, galleryProvider, summaryProvider);
  }

  public static DirectDebitEmailComposer provideInstance(Provider<Base64Codec> codecProvider,
      Provider<HtmlTableBuilder> galleryProvider,
      Provider<DirectDebitEmailFieldsMapper> summaryProvider) {

    // Nothing is cached, so two get() calls produce two composers.
    return new DirectDebitEmailComposer(codecProvider.get(), galleryProvider.get(), summaryProvider.get());
  }

  public static DirectDebitEmailComposerFactory create(Provider<Base64Codec> codecProvider,
      Provider<HtmlTableBuilder> galleryProvider,
      Provider<DirectDebitEmailFieldsMapper> summaryProvider) {

    return new DirectDebitEmailComposerFactory(codecProvider, galleryProvider, summaryProvider);
  }
}

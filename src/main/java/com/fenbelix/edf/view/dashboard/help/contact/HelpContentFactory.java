/*
 * Builds a WhatsAppDetector from a String provider; get and newInstance read the provider when
 * they are called, so every new detector receives the string current at that moment.
 */
package com.fenbelix.edf.view.dashboard.help.contact;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HelpContentFactory implements Factory<WhatsAppDetector> {
  private final Provider<String> urlProvider;
  
  public HelpContentFactory(Provider<String> urlProvider) {
    this.urlProvider = urlProvider;
  }
  
  @Override
  public WhatsAppDetector get() {
    return newInstance(urlProvider);
  }

  public static HelpContentFactory create(Provider<String> urlProvider) {
    return new HelpContentFactory(urlProvider);
  }

  public static WhatsAppDetector newInstance(Provider<String> urlProvider) {
    return new WhatsAppDetector(urlProvider.get());
  }
}

/*
 * Assembles ContactOptions from six providers. The constructor and create only store them. Each
 * get call forwards them to newInstance, which resolves every provider once and passes the values
 * to the ContactOptions constructor in a fixed order. Two of the providers have the same type,
 * Provider<String>, so only their argument positions tell them apart.
 */
package com.fenbelix.edf.view.dashboard.help.contact;

import com.fenbelix.edf.core.AppLogger;
import com.fenbelix.edf.medallia.MedalliaSurveyHelper;
import com.fenbelix.edf.util2.IntentLauncher;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HelpPresenterFactory implements Factory<ContactOptions> {
  private final Provider<WhatsAppDetector> contextProvider;
  
  private final Provider<IntentLauncher> uriHandlerProvider;
  
  private final Provider<AppLogger> logProvider;
  
  /**
   * authProvider and medalliaIdProvider are both Provider<String>. Swapping them still compiles,
   * but it changes which string lands in the fourth and which in the sixth ContactOptions
   * argument.
   */
  private final Provider<String> authProvider;
  
  private final Provider<MedalliaSurveyHelper> ageRepositoryProvider;
  
  private final Provider<String> medalliaIdProvider;
  
  public HelpPresenterFactory(Provider<WhatsAppDetector> contextProvider,
      Provider<IntentLauncher> uriHandlerProvider, Provider<AppLogger> logProvider,
      Provider<String> authProvider, Provider<MedalliaSurveyHelper> ageRepositoryProvider,
      Provider<String> medalliaIdProvider) {
    this.contextProvider = contextProvider;
    this.uriHandlerProvider = uriHandlerProvider;
    this.logProvider = logProvider;
    this.authProvider = authProvider;
    this.ageRepositoryProvider = ageRepositoryProvider;
    this.medalliaIdProvider = medalliaIdProvider;
  }
  
  @Override
  public ContactOptions get() {
    return newInstance(contextProvider, uriHandlerProvider, logProvider, authProvider, ageRepositoryProvider, medalliaIdProvider);
  }

  public static HelpPresenterFactory create(Provider<WhatsAppDetector> contextProvider,
      Provider<IntentLauncher> uriHandlerProvider, Provider<AppLogger> logProvider,
      Provider<String> authProvider, Provider<MedalliaSurveyHelper> ageRepositoryProvider,
      Provider<String> medalliaIdProvider) {
    return new HelpPresenterFactory(contextProvider, uriHandlerProvider, logProvider, authProvider, ageRepositoryProvider, medalliaIdProvider);
  }

  public static ContactOptions newInstance(Provider<WhatsAppDetector> contextProvider,
      Provider<IntentLauncher> uriHandlerProvider, Provider<AppLogger> logProvider,
      Provider<String> authProvider, Provider<MedalliaSurveyHelper> ageRepositoryProvider,
      Provider<String> medalliaIdProvider) {
    // Providers are resolved from left to right, so any side effects of their get methods run in
    // this order. This method does not check for null before passing the values on.
    return new ContactOptions(contextProvider.get(), uriHandlerProvider.get(), logProvider.get(), authProvider.get(), ageRepositoryProvider.get(), medalliaIdProvider.get());
  }
}

/*
 * Constructs a MedalliaSurveyHelper whose only dependency is CoronavirusPreferences. get() and the
 * static provideInstance share one construction path, so callers holding a factory and callers
 * holding just a provider get the same wiring. No instance is cached, and each get() yields a new
 * helper.
 */
package com.fenbelix.edf.core.medallia.survey;

import com.fenbelix.edf.coronavirus.CoronavirusPreferences;
import com.fenbelix.edf.medallia.MedalliaSurveyHelper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MedalliaSurveyHelperFactory implements Factory<MedalliaSurveyHelper> {
  private final Provider<CoronavirusPreferences> coronavirusPreferencesProvider;

  public MedalliaSurveyHelperFactory(
      Provider<CoronavirusPreferences> coronavirusPreferencesProvider) {
    this.coronavirusPreferencesProvider = coronavirusPreferencesProvider;
  }

  @Override
  public MedalliaSurveyHelper get() {
    return provideInstance(coronavirusPreferencesProvider);
  }

  public static MedalliaSurveyHelper provideInstance(
      Provider<CoronavirusPreferences> coronavirusPreferencesProvider) {
    return new MedalliaSurveyHelper(coronavirusPreferencesProvider.get());
  }

  public static MedalliaSurveyHelperFactory create(
      Provider<CoronavirusPreferences> coronavirusPreferencesProvider) {
    return new MedalliaSurveyHelperFactory(coronavirusPreferencesProvider);
  }
}

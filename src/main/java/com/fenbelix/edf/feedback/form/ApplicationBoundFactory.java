/*
 * Supplies FeedbackParametersMapper instances built from the Android Application, which is read
 * through a Provider on each get(). This factory can serve as the mapper provider that
 * ServiceBundleFactory expects.
 */
package com.fenbelix.edf.feedback.form;

import android.app.Application;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApplicationBoundFactory implements Factory<FeedbackParametersMapper> {
  private final Provider<Application> applicationProvider;

  public ApplicationBoundFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FeedbackParametersMapper get() {
    return provideInstance(applicationProvider);
  }

  public static ApplicationBoundFactory create(Provider<Application> applicationProvider) {
    return new ApplicationBoundFactory(applicationProvider);
  }

  public static FeedbackParametersMapper provideInstance(Provider<Application> applicationProvider) {
    // A new mapper is constructed around the Application object on each call.
    return new FeedbackParametersMapper(applicationProvider.get());
  }
}

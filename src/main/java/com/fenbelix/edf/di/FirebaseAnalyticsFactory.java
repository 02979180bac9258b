/*
 * Produces the FirebaseAnalytics instance from an Android Context and a String. get runs
 * provideFromProviders, which resolves the context provider and then the appName provider, then
 * provideChecked, which calls the held FirebaseModule's provideFirebaseAnalytics with both values.
 * create builds the factory without calling the constructor directly.
 */
package com.fenbelix.edf.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {

  private final FirebaseModule module;

  /**
   * Holds a provider, not a Context, so the context is looked up again on each get call.
   */
  private final Provider<Context> context;

  private final Provider<String> appName;

  public FirebaseAnalyticsFactory(
      FirebaseModule module, Provider<Context> context, Provider<String> appName) {
    this.module = module;
    this.context = context;
    this.appName = appName;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideFromProviders(module, context, appName);
  }

  public static FirebaseAnalyticsFactory create(
      FirebaseModule module, Provider<Context> context, Provider<String> appName) {
    return new FirebaseAnalyticsFactory(module, context, appName);
  }

  public static FirebaseAnalytics provideFromProviders(
      FirebaseModule module, Provider<Context> context, Provider<String> appName) {
    return provideChecked(module, context.get(), appName.get());
  }

  /**
   * Throws NullPointerException with the given message if the module returns null for this context
   * and name.
   */
  public static FirebaseAnalytics provideChecked(
      FirebaseModule module, Context context, String appName) {
    return Preconditions.checkNotNull(
        module.provideFirebaseAnalytics(context, appName),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}

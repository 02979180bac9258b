/*
 * Dagger members injector that fills two fields of the application instance. injectMembers calls
 * get on each provider and passes each result to one of the two static helpers, which assign it
 * directly to its field.
 */
package com.fenbelix.edf;

import javax.inject.Provider;

import android.app.Service;

import com.fenbelix.edf.core.AppLogger;

import dagger.android.DispatchingAndroidInjector;

public final class EdfAppMembersInjector implements dagger.MembersInjector<EdfApp> {
  private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;
  private final Provider<AppLogger> trackerProvider;

  public EdfAppMembersInjector(Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider, Provider<AppLogger> trackerProvider) {
    this.serviceInjectorProvider = serviceInjectorProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(EdfApp instance) {
    injectServiceInjector(instance, serviceInjectorProvider.get());
    // The AppLogger from trackerProvider is stored in the instance's jarvis field. Each injection
    // calls get on the provider again, so whether the same object comes back depends on how that
    // provider is bound.
    injectAppInjector(instance, trackerProvider.get());
  }

  public static void injectServiceInjector(EdfApp instance,
      DispatchingAndroidInjector<Service> serviceInjector) {
    instance.serviceInjector = serviceInjector;
  }

  public static void injectAppInjector(EdfApp instance, AppLogger tracker) {
    instance.jarvis = tracker;
  }
}

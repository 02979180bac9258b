package com.fenbelix.edf;

import android.app.Service;

import com.fenbelix.edf.core.AppLogger;

import dagger.android.DispatchingAndroidInjector;

/**
 * Static setters that assign EdfApp's injected fields directly. The fields must be visible from
 * this package for these assignments to compile.
 */
public final class EdfAppMembersInjector implements h.a<EdfApp> {
  public static void injectServiceInjector(EdfApp instance,
      DispatchingAndroidInjector<Service> serviceInjector) {
    instance.serviceInjector = serviceInjector;
  }

  /**
   * This stores the logger in the field named tracker, whatever the method name says.
   */
  public static void injectAppInjector(EdfApp instance, AppLogger tracker) {
    instance.tracker = tracker;
  }
}

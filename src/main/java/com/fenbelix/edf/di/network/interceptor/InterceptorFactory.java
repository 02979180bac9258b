/*
 * Supplies OnBoardingStatusMapper instances to Dagger through a single shared factory; each get()
 * call constructs a new mapper with no dependencies.
 */
package com.fenbelix.edf.di.network.interceptor;

import dagger.internal.Factory;

public final class InterceptorFactory implements Factory<OnBoardingStatusMapper> {
  private static final InterceptorFactory INSTANCE = new InterceptorFactory();

  public static InterceptorFactory getInstance() {
    return INSTANCE;
  }

  public static OnBoardingStatusMapper newInstance() {
    return new OnBoardingStatusMapper();
  }

  @Override
  public OnBoardingStatusMapper get() {
    return newInstance();
  }
}

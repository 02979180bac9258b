/*
 * Supplies DisplayNameGenerator instances: create returns one shared factory, while get and
 * newInstance build a new generator on every call.
 */
package com.fenbelix.edf.view.dashboard.home;

import dagger.internal.Factory;

public final class HomeFragmentFactory implements Factory<DisplayNameGenerator> {
  private static final HomeFragmentFactory INSTANCE = new HomeFragmentFactory();

  @Override
  public DisplayNameGenerator get() {
    return newInstance();
  }

  public static HomeFragmentFactory create() {
    return INSTANCE;
  }

  public static DisplayNameGenerator newInstance() {
    return new DisplayNameGenerator();
  }
}

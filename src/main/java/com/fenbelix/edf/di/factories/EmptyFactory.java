/*
 * Supplies FuelTypeResolver objects, which need no dependencies, through one shared factory
 * instance.
 */
package com.fenbelix.edf.di.factories;

import dagger.internal.Factory;

public final class EmptyFactory implements Factory<FuelTypeResolver> {
  private static final EmptyFactory INSTANCE = new EmptyFactory();

  public static EmptyFactory getInstance() {
    return INSTANCE;
  }

  public static FuelTypeResolver newInstance() {
    return new FuelTypeResolver();
  }

  @Override
  public FuelTypeResolver get() {
    return newInstance();
  }
}

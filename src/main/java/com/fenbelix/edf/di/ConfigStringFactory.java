/*
 * Provides the String returned by ViewModelFactories.getMeterReadTitle, and throws
 * NullPointerException if that value is null.
 */
package com.fenbelix.edf.di;

public final class ConfigStringFactory implements dagger.internal.Factory<String> {
  @Override
  public String get() {
    return provideConfigString();
  }

  public static String provideConfigString() {
    String value = ViewModelFactories.getMeterReadTitle();
    dagger.internal.Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
    return value;
  }
}

package com.fenbelix.edf.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the String from ViewModelFactories.getNoReplyEmail. Each get() calls it again.
 */
public final class ConstantStringProvider implements Factory<String> {
  @Override
  public String get() {
    return provideConstantString();
  }

  public static String provideConstantString() {
    // A null string fails here rather than reaching the injection site.
    return Preconditions.checkNotNull(ViewModelFactories.getNoReplyEmail(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

package com.fenbelix.edf.util2;

import android.content.Context;

import h.b.c;
import j.a.a;

/**
 * Keeps the Context provider rather than a Context, so each IntentLauncher gets whatever Context
 * the provider returns at that moment.
 */
public final class ContextDependentFactory implements c<IntentLauncher> {
  private final a<Context> contextProvider;

  public ContextDependentFactory(a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextDependentFactory create(a<Context> contextProvider) {
    return new ContextDependentFactory(contextProvider);
  }

  /**
   * One provider call per new IntentLauncher; no instance is reused.
   */
  public static IntentLauncher newInstance(a<Context> contextProvider) {
    return new IntentLauncher(contextProvider.get());
  }

  @Override
  public IntentLauncher get() {
    return newInstance(contextProvider);
  }
}

package com.fenbelix.edf.data.remote;

/**
 * Hands out one service object. Callers read it as {@code getInstance()} or, from Kotlin, as
 * {@code instance}.
 */
public interface ServiceProvider<T> {
  /**
   * Whether each call returns a new or a shared object is up to the implementation.
   */
  T getInstance();
}

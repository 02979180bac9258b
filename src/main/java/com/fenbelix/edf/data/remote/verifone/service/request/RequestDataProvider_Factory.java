/*
 * Creates RequestDataProvider instances for Dagger using one stateless shared factory; every get()
 * call constructs a new object rather than reusing an earlier one.
 */
package com.fenbelix.edf.data.remote.verifone.service.request;

import dagger.internal.Factory;

public final class RequestDataProvider_Factory implements Factory<RequestDataProvider> {
  private static final RequestDataProvider_Factory INSTANCE = new RequestDataProvider_Factory();

  @Override
  public RequestDataProvider get() {
    return provideInstance();
  }

  public static RequestDataProvider_Factory create() {
    return INSTANCE;
  }

  /**
   * Shared by get() so both paths build the object the same way.
   */
  public static RequestDataProvider provideInstance() {
    return new RequestDataProvider();
  }

  public static RequestDataProvider newRequestDataProvider() {
    return new RequestDataProvider();
  }
}

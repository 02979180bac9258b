/*
 * Supplies EmailValidator instances, a new one on every get call, with no injected dependencies.
 */
package com.fenbelix.edf.injection.factory.flow;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlowStateFactory implements Factory<EmailValidator> {
  // Built eagerly once and returned by every create call.
  private static final FlowStateFactory INSTANCE = new FlowStateFactory();

  @Override
  public EmailValidator get() {
    return newInstance();
  }

  public static FlowStateFactory create() {
    return INSTANCE;
  }

  public static EmailValidator newInstance() {
    return new EmailValidator();
  }
}

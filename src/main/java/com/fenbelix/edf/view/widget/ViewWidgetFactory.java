/*
 * Dagger factory for SuccessDialogHelper, kept as one shared stateless instance; get builds a new
 * helper through newInstance on every call, so nothing is cached.
 */
package com.fenbelix.edf.view.widget;

import dagger.internal.Factory;

public final class ViewWidgetFactory implements Factory<SuccessDialogHelper> {

  private static final ViewWidgetFactory INSTANCE = new ViewWidgetFactory();

  public static ViewWidgetFactory create() {
    return INSTANCE;
  }

  public static SuccessDialogHelper newInstance() {
    return new SuccessDialogHelper();
  }

  @Override
  public SuccessDialogHelper get() {
    return newInstance();
  }
}

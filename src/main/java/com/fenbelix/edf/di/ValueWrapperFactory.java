/*
 * Wraps a CustomerCareViewModel in a ContentHolder through the static AppModule.wrapWModel,
 * reading the view model from its provider each time get() is called.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.cardpayment2.customercare.CustomerCareViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ValueWrapperFactory implements Factory<ContentHolder<CustomerCareViewModel>> {
  private final Provider<CustomerCareViewModel> valueProvider;

  public ValueWrapperFactory(Provider<CustomerCareViewModel> valueProvider) {
    this.valueProvider = valueProvider;
  }

  /**
   * Static, so it can wrap a view model already at hand. A null holder from the module throws
   * NullPointerException, so none is returned.
   */
  public static ContentHolder<CustomerCareViewModel> wrapValue(CustomerCareViewModel value) {
    ContentHolder<CustomerCareViewModel> holder = AppModule.wrapWModel(value);
    Preconditions.checkNotNull(holder, "Cannot return null from a non-@Nullable @Provides method");
    return holder;
  }

  @Override
  public ContentHolder<CustomerCareViewModel> get() {
    // get() wraps the view model that the provider gives.
    return wrapValue(valueProvider.get());
  }
}

package com.fenbelix.edf.di;

import com.fenbelix.edf.cardpayment2.customercare.CustomerCareViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a ContentHolder for CustomerCareViewModel through AppModule.wrapWModel.
 */
public final class ValueWrapperFactory implements Factory<ContentHolder<CustomerCareViewModel>> {
  public static ContentHolder<CustomerCareViewModel> wrapValue(CustomerCareViewModel value) {
    ContentHolder<CustomerCareViewModel> holder = AppModule.wrapWModel(value);
    // A null holder throws here, since the binding is non-nullable.
    Preconditions.checkNotNull(holder, "Cannot return null from a non-@Nullable @Provides method");
    return holder;
  }

  @Override
  public ContentHolder<CustomerCareViewModel> get() {
    // get() always passes null as the value to wrap.
    return wrapValue(null);
  }
}

/*
 * Supplies a SingleViewModelFactory for a VerificationEmailViewModel. get resolves the view model
 * from the provider, and provide passes it to the static ActivityModule.provideAccountViewModel,
 * which does the wrapping.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.cardpayment2.email.VerificationEmailViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelperWrapperFactory
    implements Factory<SingleViewModelFactory<VerificationEmailViewModel>> {

  private final Provider<VerificationEmailViewModel> viewModelProvider;

  public HelperWrapperFactory(Provider<VerificationEmailViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * The module method is called provideAccountViewModel but takes this VerificationEmailViewModel;
   * a null result throws NullPointerException with the given message.
   */
  public static SingleViewModelFactory<VerificationEmailViewModel> provide(
      VerificationEmailViewModel viewModel) {
    return Preconditions.checkNotNull(
        ActivityModule.provideAccountViewModel(viewModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SingleViewModelFactory<VerificationEmailViewModel> get() {
    return provide(viewModelProvider.get());
  }

}

/*
 * Supplies a ContentHolder around a RegistrationPaperfreeViewModel, produced by
 * ViewModelModule.providePaperFreeViewModel.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.registration.paperfree.RegistrationPaperfreeViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * get() wraps the view model that its provider gives.
 */
public final class PaperFreeProvider implements Factory<ContentHolder<RegistrationPaperfreeViewModel>> {
  /**
   * Resolved again on every get(); this class keeps no instance of its own, and callers build it
   * only through the constructor.
   */
  private final Provider<RegistrationPaperfreeViewModel> viewModelProvider;

  public PaperFreeProvider(Provider<RegistrationPaperfreeViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ContentHolder<RegistrationPaperfreeViewModel> get() {
    return providePaperFree(viewModelProvider.get());
  }

  public static ContentHolder<RegistrationPaperfreeViewModel> providePaperFree(
      RegistrationPaperfreeViewModel input) {
    // Calls the static module method directly; a null return raises NullPointerException with this
    // message.
    return Preconditions.checkNotNull(ViewModelModule.providePaperFreeViewModel(input), "Cannot return null from a non-@Nullable @Provides method");
  }
}

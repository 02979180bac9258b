package com.fenbelix.edf.di;

import com.fenbelix.edf.view.registration.paperfree.RegistrationPaperfreeViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no providers. get() always passes null, so providePaperFreeViewModel must accept a null
 * input.
 */
public final class PaperFreeProvider implements Factory<ContentHolder<RegistrationPaperfreeViewModel>> {
  @Override
  public ContentHolder<RegistrationPaperfreeViewModel> get() {
    return providePaperFree(null);
  }

  public static ContentHolder<RegistrationPaperfreeViewModel> providePaperFree(
      RegistrationPaperfreeViewModel input) {
    // A null from the module method throws here with the given message.
    return Preconditions.checkNotNull(ViewModelModule.providePaperFreeViewModel(input), "Cannot return null from a non-@Nullable @Provides method");
  }
}

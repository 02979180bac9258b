/*
 * Injects members into a ChangeBankDetailsFragment as a Dagger subcomponent, created through the
 * nested Builder, which is seeded with the fragment.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.changebankdetailsInfo.ChangeBankDetailsFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ChangeBankDetailsFragmentSubcomponent extends AndroidInjector<ChangeBankDetailsFragment> {
  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<ChangeBankDetailsFragment> {}
}

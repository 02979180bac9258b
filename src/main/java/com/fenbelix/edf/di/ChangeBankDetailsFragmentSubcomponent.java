package com.fenbelix.edf.di;

import com.fenbelix.edf.view.changebankdetailsInfo.ChangeBankDetailsFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for ChangeBankDetailsFragment; Dagger generates the implementation.
 */
public interface ChangeBankDetailsFragmentSubcomponent extends AndroidInjector<ChangeBankDetailsFragment> {
  abstract class Builder extends AndroidInjector.Builder<ChangeBankDetailsFragment> {}
}

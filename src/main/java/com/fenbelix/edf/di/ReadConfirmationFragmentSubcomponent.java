package com.fenbelix.edf.di;

import com.fenbelix.edf.view.readconfirmation.ReadConfirmationFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for ReadConfirmationFragment; the nested builder creates the subcomponent.
 */
public interface ReadConfirmationFragmentSubcomponent extends AndroidInjector<ReadConfirmationFragment> {
  public abstract class Builder extends AndroidInjector.Builder<ReadConfirmationFragment> {
  }
}

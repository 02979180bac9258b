package com.fenbelix.edf.di;

import com.fenbelix.edf.view.payg.paygpage.adhoctopup.TopUpFragment;

import dagger.android.AndroidInjector;

/**
 * Injector subcomponent for TopUpFragment; the Builder binds the fragment to inject.
 */
public interface TopUpFragmentSubcomponent extends AndroidInjector<TopUpFragment> {
  abstract class Builder extends AndroidInjector.Builder<TopUpFragment> { }
}

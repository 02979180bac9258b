package com.fenbelix.edf.di;

import com.fenbelix.edf.view.payg.paygpage.autotopup.AutoTopupFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for AutoTopupFragment; the Builder binds the fragment.
 */
public interface AutoTopupFragmentSubcomponent extends AndroidInjector<AutoTopupFragment> {

    abstract class Builder extends AndroidInjector.Builder<AutoTopupFragment> {
    }
}

package com.fenbelix.edf.di;

import com.fenbelix.edf.view.payg.paygpage.PaygHubFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for PaygHubFragment; the Builder binds the fragment.
 */
public interface PaygHubFragmentSubcomponent extends AndroidInjector<PaygHubFragment> {

    abstract class Builder extends AndroidInjector.Builder<PaygHubFragment> {
    }
}

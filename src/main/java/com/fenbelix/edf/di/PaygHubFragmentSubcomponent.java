/*
 * Dagger subcomponent that injects a PaygHubFragment; its nested Builder binds the fragment and
 * builds the injector.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.payg.paygpage.PaygHubFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PaygHubFragmentSubcomponent extends AndroidInjector<PaygHubFragment> {

    @Subcomponent.Builder

    abstract class Builder extends AndroidInjector.Builder<PaygHubFragment> {
    }
}

/*
 * Subcomponent through which dagger-android injects ManageFuelFragment; the nested Builder takes
 * the fragment as its seed instance.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.payg.paygpage.managefuel.ManageFuelFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ManageFuelFragmentSubcomponent extends AndroidInjector<ManageFuelFragment> {

    @Subcomponent.Builder

    abstract class Builder extends AndroidInjector.Builder<ManageFuelFragment> {}
}

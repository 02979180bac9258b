package com.fenbelix.edf.di;

import com.fenbelix.edf.view.payg.paygpage.managefuel.ManageFuelFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector scoped to one ManageFuelFragment instance.
 */
public interface ManageFuelFragmentSubcomponent extends AndroidInjector<ManageFuelFragment> {

    abstract class Builder extends AndroidInjector.Builder<ManageFuelFragment> {}
}

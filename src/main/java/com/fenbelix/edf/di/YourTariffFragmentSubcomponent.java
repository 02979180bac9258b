package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.tariff.YourTariffFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector scoped to one YourTariffFragment instance.
 */
public interface YourTariffFragmentSubcomponent extends AndroidInjector<YourTariffFragment> {

    abstract class Builder extends AndroidInjector.Builder<YourTariffFragment> {}
}

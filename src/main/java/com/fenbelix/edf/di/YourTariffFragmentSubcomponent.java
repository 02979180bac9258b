/*
 * Subcomponent that injects YourTariffFragment; its Builder, from AndroidInjector.Builder, is
 * seeded with the fragment.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.tariff.YourTariffFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface YourTariffFragmentSubcomponent extends AndroidInjector<YourTariffFragment> {

    @Subcomponent.Builder

    abstract class Builder extends AndroidInjector.Builder<YourTariffFragment> {}
}

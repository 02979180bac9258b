/*
 * Dagger subcomponent that injects a TariffDetailsFragment; its builder adds nothing to
 * AndroidInjector.Builder.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.tariff.TariffDetailsFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface TariffDetailsFragmentSubcomponent extends AndroidInjector<TariffDetailsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TariffDetailsFragment> {
    }
}

/*
 * Dagger subcomponent that injects members into an EnergyHubBaseFragment; its empty builder takes
 * all behaviour from AndroidInjector.Builder.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.energyhub.EnergyHubBaseFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface EnergyHubFragmentSubcomponent extends AndroidInjector<EnergyHubBaseFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EnergyHubBaseFragment> {
    }
}

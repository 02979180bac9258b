/*
 * Dagger subcomponent that injects members into a MaintenanceModeFragment; the builder below adds
 * nothing to AndroidInjector.Builder.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.init.maintenance.MaintenanceModeFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MaintenanceModeFragmentSubcomponent
        extends AndroidInjector<MaintenanceModeFragment> {

    @Subcomponent.Builder

    abstract class Builder extends AndroidInjector.Builder<MaintenanceModeFragment> {
    }
}

package com.fenbelix.edf.di;

import com.fenbelix.edf.view.init.maintenance.MaintenanceModeFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for MaintenanceModeFragment, created through the nested Builder.
 */
public interface MaintenanceModeFragmentSubcomponent
        extends AndroidInjector<MaintenanceModeFragment> {

    abstract class Builder extends AndroidInjector.Builder<MaintenanceModeFragment> {
    }
}

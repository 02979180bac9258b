/*
 * Subcomponent injecting YourMeterFragment through dagger-android; the nested Builder takes the
 * fragment as seed.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.payg.yourmeter.YourMeterFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface YourMeterFragmentSubcomponent extends AndroidInjector<YourMeterFragment> {

    @Subcomponent.Builder

    abstract class Builder extends AndroidInjector.Builder<YourMeterFragment> {}
}

package com.fenbelix.edf.di;

import com.fenbelix.edf.view.payg.yourmeter.YourMeterFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector scoped to one YourMeterFragment instance.
 */
public interface YourMeterFragmentSubcomponent extends AndroidInjector<YourMeterFragment> {

    abstract class Builder extends AndroidInjector.Builder<YourMeterFragment> {}
}

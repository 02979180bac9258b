/*
 * Dagger subcomponent that injects a BillsFragment's members; the nested Builder binds the
 * fragment and builds the injector.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.bills.BillsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface BillsFragmentSubcomponent extends AndroidInjector<BillsFragment> {

    @Subcomponent.Builder

    abstract class Builder extends AndroidInjector.Builder<BillsFragment> {
    }
}

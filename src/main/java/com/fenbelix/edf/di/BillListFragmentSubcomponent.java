/*
 * Dagger subcomponent that injects a BillListFragment; the nested Builder binds the fragment
 * instance before the injector is built.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.bills.list.BillListFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface BillListFragmentSubcomponent extends AndroidInjector<BillListFragment> {

    @Subcomponent.Builder

    abstract class Builder extends AndroidInjector.Builder<BillListFragment> {}
}

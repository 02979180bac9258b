package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.bills.list.BillListFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for BillListFragment; the Builder binds the fragment.
 */
public interface BillListFragmentSubcomponent extends AndroidInjector<BillListFragment> {

    abstract class Builder extends AndroidInjector.Builder<BillListFragment> {}
}

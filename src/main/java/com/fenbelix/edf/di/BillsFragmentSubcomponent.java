package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.bills.BillsFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for BillsFragment; the Builder binds the fragment.
 */
public interface BillsFragmentSubcomponent extends AndroidInjector<BillsFragment> {

    abstract class Builder extends AndroidInjector.Builder<BillsFragment> {
    }
}

/*
 * Declares the Dagger-Android subcomponent, with its builder, that injects members into a
 * ViewBillFragment.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.bills.view.ViewBillFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ViewBillFragmentSubcomponent extends AndroidInjector<ViewBillFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ViewBillFragment>{}
}

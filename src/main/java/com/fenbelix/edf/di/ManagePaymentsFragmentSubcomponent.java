/*
 * Subcomponent that performs member injection into ManagePaymentsFragment, built by the nested
 * AndroidInjector.Builder seeded with that fragment.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.bills.payments.ManagePaymentsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ManagePaymentsFragmentSubcomponent extends AndroidInjector<ManagePaymentsFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ManagePaymentsFragment> {}
}

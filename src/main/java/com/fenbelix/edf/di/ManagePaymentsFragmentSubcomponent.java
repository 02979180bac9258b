package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.bills.payments.ManagePaymentsFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector scoped to one ManagePaymentsFragment instance.
 */
public interface ManagePaymentsFragmentSubcomponent extends AndroidInjector<ManagePaymentsFragment> {

    abstract class Builder extends AndroidInjector.Builder<ManagePaymentsFragment> {}
}

package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.payment.card.manage.ManageSavedCardsFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector scoped to one ManageSavedCardsFragment instance.
 */
public interface ManageSavedCardsFragmentSubcomponent extends AndroidInjector<ManageSavedCardsFragment> {

    abstract class Builder extends AndroidInjector.Builder<ManageSavedCardsFragment> {}
}

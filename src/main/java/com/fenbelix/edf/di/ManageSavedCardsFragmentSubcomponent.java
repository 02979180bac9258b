/*
 * Dagger-android subcomponent injecting ManageSavedCardsFragment; the abstract Builder extends
 * AndroidInjector.Builder and receives the fragment as its seed.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.payment.card.manage.ManageSavedCardsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ManageSavedCardsFragmentSubcomponent extends AndroidInjector<ManageSavedCardsFragment> {

    @Subcomponent.Builder

    abstract class Builder extends AndroidInjector.Builder<ManageSavedCardsFragment> {}
}

/*
 * Dagger subcomponent that injects the members of an EnterCardDetailsFragment; the nested Builder
 * binds the fragment before the injector is built.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.payment.card.details.EnterCardDetailsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface EnterCardDetailsFragmentSubcomponent extends AndroidInjector<EnterCardDetailsFragment> {

    @Subcomponent.Builder

    abstract class Builder extends AndroidInjector.Builder<EnterCardDetailsFragment> {
    }
}

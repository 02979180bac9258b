package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.payment.card.details.EnterCardDetailsFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for EnterCardDetailsFragment; the Builder binds the fragment instance.
 */
public interface EnterCardDetailsFragmentSubcomponent extends AndroidInjector<EnterCardDetailsFragment> {

    abstract class Builder extends AndroidInjector.Builder<EnterCardDetailsFragment> {
    }
}

package com.fenbelix.edf.di;

import com.fenbelix.edf.view.payg.paygpage.topuphistory.TopUpDetailsFragment;

import dagger.android.AndroidInjector;

/**
 * Injector subcomponent for TopUpDetailsFragment; the nested Builder binds the fragment instance.
 */
public interface TopUpDetailsFragmentSubcomponent extends AndroidInjector<TopUpDetailsFragment> {

    abstract class Builder extends AndroidInjector.Builder<TopUpDetailsFragment> { }
}

/*
 * Dagger subcomponent for member injection into a GoPaperlessFragment, built through the builder
 * inherited from AndroidInjector.Builder.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.presentation.bills.gopaperless.GoPaperlessFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface GoPaperlessFragmentSubcomponent extends AndroidInjector<GoPaperlessFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GoPaperlessFragment> {
    }
}

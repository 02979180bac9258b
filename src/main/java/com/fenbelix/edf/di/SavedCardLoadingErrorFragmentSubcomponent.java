/*
 * Dagger subcomponent that injects members into a SavedCardLoadingErrorFragment; its builder adds
 * nothing to AndroidInjector.Builder.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.payment.card.manage.SavedCardLoadingErrorFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SavedCardLoadingErrorFragmentSubcomponent extends AndroidInjector<SavedCardLoadingErrorFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SavedCardLoadingErrorFragment> {
    }
}

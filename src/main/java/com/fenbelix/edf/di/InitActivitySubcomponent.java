/*
 * Dagger subcomponent that injects an InitActivity; its builder adds nothing to
 * AndroidInjector.Builder.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.init.InitActivity;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface InitActivitySubcomponent extends AndroidInjector<InitActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<InitActivity> {
    }
}

/*
 * Dagger subcomponent that injects a MainActivity, with an empty builder based on
 * AndroidInjector.Builder.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.main.MainActivity;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {
    }
}

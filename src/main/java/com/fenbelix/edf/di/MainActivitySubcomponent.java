package com.fenbelix.edf.di;

import com.fenbelix.edf.view.main.MainActivity;
import dagger.android.AndroidInjector;

/**
 * Injector for MainActivity, created through the nested Builder.
 */
public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {
    }
}

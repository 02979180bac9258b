package com.fenbelix.edf.di;

import com.fenbelix.edf.view.init.InitActivity;
import dagger.android.AndroidInjector;

/**
 * Injector for InitActivity, created through the nested Builder.
 */
public interface InitActivitySubcomponent extends AndroidInjector<InitActivity> {
    abstract class Builder extends AndroidInjector.Builder<InitActivity> {
    }
}

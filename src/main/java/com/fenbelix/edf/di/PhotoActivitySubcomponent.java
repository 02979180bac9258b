/*
 * Dagger subcomponent that injects a PhotoActivity's members; the nested Builder binds the
 * activity instance and builds the injector.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.readings.photo.activity.PhotoActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PhotoActivitySubcomponent extends AndroidInjector<PhotoActivity> {

    @Subcomponent.Builder

    abstract class Builder extends AndroidInjector.Builder<PhotoActivity> {
    }
}

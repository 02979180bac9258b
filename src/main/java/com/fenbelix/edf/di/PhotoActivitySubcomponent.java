package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.readings.photo.activity.PhotoActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for PhotoActivity; the Builder takes the activity instance.
 */
public interface PhotoActivitySubcomponent extends AndroidInjector<PhotoActivity> {

    abstract class Builder extends AndroidInjector.Builder<PhotoActivity> {
    }
}

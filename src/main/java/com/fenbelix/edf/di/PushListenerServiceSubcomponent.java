/*
 * Declares the Dagger-Android subcomponent, with its builder, that injects members into a
 * PushListenerService.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.presentation.notifications.PushListenerService;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PushListenerServiceSubcomponent extends AndroidInjector<PushListenerService> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PushListenerService>{}
}

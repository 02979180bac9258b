package com.fenbelix.edf.di;

import com.fenbelix.edf.presentation.notifications.PushListenerService;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects dependencies into the PushListenerService.
 */
public interface PushListenerServiceSubcomponent extends AndroidInjector<PushListenerService> {
    /**
     * Builder through which the injector for PushListenerService is created.
     */
    abstract class Builder extends AndroidInjector.Builder<PushListenerService>{}
}

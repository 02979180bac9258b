/*
 * Supplies LoginAttemptTracker instances for dependency injection, each built around the
 * SharedPreferences returned by the held provider.
 */
package com.fenbelix.edf.di.preferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PreferenceStoreFactory implements Factory<LoginAttemptTracker> {

    private final Provider<SharedPreferences> preferences;

    public PreferenceStoreFactory(final Provider<SharedPreferences> preferences) {
        this.preferences = preferences;
    }

    public static PreferenceStoreFactory create(final Provider<SharedPreferences> preferences) {
        return new PreferenceStoreFactory(preferences);
    }

    /**
     * Queries the provider on every call and returns a new tracker each time. Trackers built this
     * way share preferences only if the provider returns the same SharedPreferences object.
     */
    public static LoginAttemptTracker provideInstance(final Provider<SharedPreferences> preferences) {
        return new LoginAttemptTracker(preferences.get());
    }

    @Override
    public LoginAttemptTracker get() {
        return provideInstance(preferences);
    }

}

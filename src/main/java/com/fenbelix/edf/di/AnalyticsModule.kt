/*
 * Provides Firebase crash reporting, analytics and the app logger to Dagger. Both Firebase
 * services are tagged with the injected device identifier as their user id, and the logger is
 * built from those two instances.
 */
package com.fenbelix.edf.di

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.FirebaseLogger
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class AnalyticsModule {

    @Provides
    fun provideCrashlytics(context: Context, @Named("deviceIdentifier") userId: String): FirebaseCrashlytics {
        // Collection is switched on for the shared Crashlytics singleton every time this provider
        // runs, before the user id is set on it.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        return FirebaseCrashlytics.getInstance().apply {
            setUserId(userId)
        }
    }

    @Provides
    fun provideFirebaseAnalytics(context: Context, @Named("deviceIdentifier") userId: String): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(context).apply {
            setUserId(userId)
        }
    }

    @Provides
    fun provideAnalyticsLogger(firebase: FirebaseAnalytics, crashlytics: FirebaseCrashlytics): AppLogger {
        // The logger gets both provided instances, so its output carries the same device user id.
        return FirebaseLogger(false, crashlytics, firebase)
    }

}

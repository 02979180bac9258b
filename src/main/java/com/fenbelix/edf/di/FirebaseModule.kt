/*
 * Forwards crash-report and analytics construction to a private AnalyticsModule. These functions
 * lack @Provides, so they add no bindings; the bindings come from the included AnalyticsModule.
 */
package com.fenbelix.edf.di

import android.content.Context
import com.fenbelix.edf.core.AppLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.Module

/**
 * Crash reports and analytics. The bindings are AnalyticsModule's; the functions here build the
 * same objects through it.
 */
@Module(includes = [AnalyticsModule::class])
class FirebaseModule {

    /**
     * Each FirebaseModule instance owns one AnalyticsModule, and every function below passes its
     * arguments to it unchanged.
     */
    private val analyticsModule = AnalyticsModule()

    fun provideCrashlytics(context: Context, userId: String): FirebaseCrashlytics =
        analyticsModule.provideCrashlytics(context, userId)

    fun provideFirebaseAnalytics(context: Context, userId: String): FirebaseAnalytics =
        analyticsModule.provideFirebaseAnalytics(context, userId)

    fun provideAnalyticsLogger(firebase: FirebaseAnalytics, crashlytics: FirebaseCrashlytics): AppLogger =
        analyticsModule.provideAnalyticsLogger(firebase, crashlytics)
}

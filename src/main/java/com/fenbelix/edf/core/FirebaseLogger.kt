/*
 * Sends screen views and analytics events to Firebase Analytics, prints messages through Timber,
 * and reports errors to Crashlytics. Construction also installs a global RxJava error handler that
 * forwards otherwise unhandled errors into logError.
 */
package com.fenbelix.edf.core

import android.app.Activity
import com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions.CognitoInternalErrorException
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.fenbelix.edf.analytics.Screen
import com.fenbelix.edf.analytics.event.AnalyticsEvent
import io.reactivex.plugins.RxJavaPlugins
import timber.log.Timber

class FirebaseLogger(
    showDebug: Boolean,
    private val crashlytics: FirebaseCrashlytics,
    private val firebase: FirebaseAnalytics
) : AppLogger {

    init {
        // Plant a custom RxJavaPlugin to catch all unhandled errors in RxJava
        if (!RxJavaPlugins.isLockdown()) {
            RxJavaPlugins.setErrorHandler {
                logError("Uncaught Error", it)
            }
            RxJavaPlugins.lockdown()
        }
        // Plant a Debug tree which will print events only if in Debug mode
        if (showDebug) Timber.plant(Timber.DebugTree())
    }

    override fun logScreenView(activity: Activity, event: Screen) {
        firebase.setCurrentScreen(activity, event.route, event.screenClass)
    }

    override fun logObject(obj: Any) {
        // no-op
    }

    override fun logAnalyticsEvent(event: AnalyticsEvent) {
        firebase.logEvent(event.name, event.toBundle())
    }

    /**
     * With a cause, the message is logged at error level with its stack trace; without one, it
     * drops to debug level.
     */
    override fun logLocalError(message: String, throwable: Throwable?) {
        throwable?.let {
            Timber.e(throwable, message)
        } ?: Timber.d(message)
    }

    override fun logError(message: String, throwable: Throwable?) {
        // These Cognito errors are dropped entirely, neither printed locally nor sent to
        // Crashlytics.
        if (throwable is CognitoInternalErrorException) {
            return
        }
        logLocalError(message, throwable)
        // A cause is recorded as a non-fatal exception; a bare message only becomes a Crashlytics
        // log line with an E/TAG prefix.
        throwable?.let { crashlytics.recordException(throwable) } ?: crashlytics.log("E/TAG: $message")
    }

    override fun logMessage(message: String) {
        Timber.v(message)
    }
}

/*
 * Defines the logging contract the app reports through: screen views, analytics events, errors
 * with an optional cause, plain objects and verbose messages.
 */
package com.fenbelix.edf.core

import android.app.Activity
import com.fenbelix.edf.analytics.Screen
import com.fenbelix.edf.analytics.event.AnalyticsEvent

interface AppLogger {

    fun logScreenView(activity: Activity, event: Screen)
    fun logAnalyticsEvent(event: AnalyticsEvent)
    fun logLocalError(message: String, throwable: Throwable? = null)
    fun logError(message: String, throwable: Throwable? = null)
    fun logObject(obj: Any)
    fun logMessage(message: String)
}

package com.fenbelix.edf.core;

import android.app.Activity;

import com.fenbelix.edf.analytics.Screen;
import com.fenbelix.edf.analytics.event.AnalyticsEvent;

/** The tests' logger: records nothing, in place of the Firebase logger that the component gives. */
public class QuietLogger implements AppLogger {
    /**
     * Every method is empty, so a test cannot check logged events or errors through this logger.
     */
    @Override public void logScreenView(Activity activity, Screen event) {}
    @Override public void logAnalyticsEvent(AnalyticsEvent event) {}
    @Override public void logLocalError(String message, Throwable throwable) {}
    @Override public void logError(String message, Throwable throwable) {}
    @Override public void logObject(Object obj) {}
    @Override public void logMessage(String message) {}
}

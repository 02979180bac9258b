package com.fenbelix.edf.di

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * No-op implementation of the activity lifecycle listener interface to facilitate listening to a sub-set
 * of the activity lifecycle stages.
 *
 */
open class ActivityLifecycleListener
    : Application.ActivityLifecycleCallbacks {

    // Every callback is empty so subclasses override only the stages they need.
    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
}

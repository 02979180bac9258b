package com.fenbelix.edf.util2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import javax.inject.Inject

/**
 * Opens this app's page in the system settings, where the user can grant a permission that was
 * refused for good (the bill viewer's storage permission).
 */
class UserSession @Inject constructor() {

    fun openAppSettings(activity: Activity) {
        // The package URI opens the settings on this app's own details page rather than the
        // general list.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        activity.startActivity(intent)
    }
}

/*
 * Declares the preferences screen and its push-notifications subscreen, both reported under the
 * "preferences" class.
 */
package com.fenbelix.edf.analytics

class PreferencesScreen private constructor(override val route: String) : Screen(screenClass = "preferences") {

    companion object {
        val preferences = PreferencesScreen("/preferences")
        val pushNotifications = PreferencesScreen("/preferences/push-notifications")
    }
}

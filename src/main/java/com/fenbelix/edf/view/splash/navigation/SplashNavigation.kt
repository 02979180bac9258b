/*
 * Enumerates the four navigation outcomes the splash flow chooses among.
 */
package com.fenbelix.edf.view.splash.navigation

enum class SplashNavigation {
    NAVIGATE_TO_AFTER_LOGIN,
    SHOW_FINGERPRINT_DIALOG,
    NAVIGATE_TO_OFFLINE,
    NAVIGATE_TO_MAINTENANCE
}

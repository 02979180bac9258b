/*
 * Declares the single contact preferences screen, whose route is its class with a leading slash
 * added.
 */
package com.fenbelix.edf.analytics

class ContactPreferencesScreen private constructor(override val route: String) : Screen(screenClass = "contact-preferences") {
    companion object {
        val contactPreferences = ContactPreferencesScreen("/contact-preferences")
    }
}

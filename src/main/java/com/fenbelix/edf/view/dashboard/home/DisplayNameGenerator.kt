/*
 * Picks the greeting name from the customer's name parts: the full customer name, title with
 * surname, initial with surname, or the first name alone.
 */
package com.fenbelix.edf.view.dashboard.home

import javax.inject.Inject

class DisplayNameGenerator @Inject constructor() {

    fun resolveDisplayName(
        title: String,
        firstName: String,
        lastName: String,
        customerName: String
    ): String = when {
        title.isBlank() && firstName.isBlank() -> {
            customerName
        }
        // Once the title is non-blank this case matches any first name, so "Mr", "Jo", "Smith"
        // gives "Mr Smith".
        title.isNotBlank() && (firstName.length in 0..1 || firstName.firstOrNull() != null) -> {
            "$title $lastName"
        }
        title.isBlank() && firstName.length == 1 -> {
            "$firstName $lastName"
        }
        firstName.length <= 1 -> {
            ""
        }
        else -> {
            firstName
        }
    }
}

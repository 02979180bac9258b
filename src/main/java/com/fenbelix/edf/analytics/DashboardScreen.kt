/*
 * Declares one screen whose route is its class with a leading slash added.
 */
package com.fenbelix.edf.analytics

class DashboardScreen private constructor(override val route: String) : Screen(screenClass = "dash-board") {
    companion object {
        val dashboard = DashboardScreen("/dash-board")
    }
}

/*
 * Serves as the base for every screen here: a class string fixed at construction, plus a route
 * that each subclass overrides. The unspecified value has "none" in both fields.
 */
package com.fenbelix.edf.analytics

abstract class Screen(val screenClass: String) {
    abstract val route: String

    companion object {
        val unspecified: Screen = object : Screen("none") {
            override val route: String = "none"
        }
    }
}

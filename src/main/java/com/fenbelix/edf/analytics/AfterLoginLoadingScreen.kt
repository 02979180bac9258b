/*
 * Declares one analytics screen whose route and screen class are the same string.
 */
package com.fenbelix.edf.analytics

class AfterLoginLoadingScreen private constructor(override val route: String) : Screen(screenClass = "/after/login/loading") {
    companion object {
        val loading = AfterLoginLoadingScreen("/after/login/loading")
    }
}

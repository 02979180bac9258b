/*
 * Declares the single splash screen, with route "/splash" and class "splash".
 */
package com.fenbelix.edf.analytics

class SplashScreen private constructor(override val route: String) : Screen(screenClass = "splash") {
    companion object {
        val splash = SplashScreen("/splash")
    }
}

/*
 * Defines two screen values that share one screen class and differ only by a success or failure
 * route suffix.
 */
package com.fenbelix.edf.analytics

class AtuDisableScreen private constructor(override val route: String) : Screen(screenClass = "/payg/atu-disable") {
    companion object {
        val success = AtuDisableScreen("/payg/atu-disable/success")
        val failure = AtuDisableScreen("/payg/atu-disable/failure")
    }
}

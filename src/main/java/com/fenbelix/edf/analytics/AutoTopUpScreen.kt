/*
 * Defines gas and electricity screen values that share the "top-up" class, so only the route tells
 * them apart; PaygTopUpScreen uses the same class.
 */
package com.fenbelix.edf.analytics

class AutoTopUpScreen private constructor(override val route: String) : Screen(screenClass = "top-up") {
    companion object {
        val gasAutoTopUp = AutoTopUpScreen("/payg/gas/auto-top-up")
        val electricityAutoTopUp = AutoTopUpScreen("/payg/electricity/auto-top-up")
    }
}

/*
 * Defines gas and electricity top-up screens. AutoTopUpScreen also uses their "top-up" class.
 */
package com.fenbelix.edf.analytics

class PaygTopUpScreen private constructor(override val route: String) : Screen(screenClass = "top-up") {
    companion object {
        val gasTopUp = PaygTopUpScreen("/payg/gas/top-up")
        val electricityTopUp = PaygTopUpScreen("/payg/electricity/top-up")
    }
}

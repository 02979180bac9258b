/*
 * Declares the single top-up confirmation screen, which can only be reached through the companion
 * value instance.
 */
package com.fenbelix.edf.analytics

class TopUpConfirmationScreen private constructor(override val route : String): Screen(screenClass = " /payg/top-up-confirmation") {

    companion object {
        val instance = TopUpConfirmationScreen("/payg/top-up-confirmation")
    }
}

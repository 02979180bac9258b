/*
 * Lists three screens under the "unsupported-user" class: a base route and two variants nested
 * under /unsupported.
 */
package com.fenbelix.edf.analytics

class UnsupportedUserScreen private constructor(override val route: String) : Screen(screenClass = "unsupported-user") {
    companion object {
        val unsupported = UnsupportedUserScreen("/unsupported")
        val unsupportedPayg = UnsupportedUserScreen("/unsupported/payg")
        val unsupportedPrepayment = UnsupportedUserScreen("/unsupported/prepayment")
    }
}

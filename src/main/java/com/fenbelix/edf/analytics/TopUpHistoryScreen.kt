/*
 * Defines history screens for the single and dual cases, both under the "top-up-history" class.
 */
package com.fenbelix.edf.analytics

class TopUpHistoryScreen private constructor(override val route: String) : Screen(screenClass = "top-up-history") {
    companion object {
        val historySingle = TopUpHistoryScreen("/payg/history/single")
        val historyDual = TopUpHistoryScreen("/payg/history/dual")
    }
}

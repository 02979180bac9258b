/*
 * Balance card state: hidden, or shown with a formatted amount and button label.
 */
package com.fenbelix.edf.view.dashboard.home

sealed class BalanceView {

    object Hidden : BalanceView()

    data class BalanceViewVisible(
        val balance: String,
        val buttonLabel: String
    ) : BalanceView()
}

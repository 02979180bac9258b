/*
 * Closed set of three navigation targets that AccountDetailsViewModel emits on its navigate
 * stream.
 */
package com.fenbelix.edf.account.settings

sealed class AccountDestination {
    object HomeDestination : AccountDestination()
    object BackDestination : AccountDestination()
    object SignOutDestination : AccountDestination()
}

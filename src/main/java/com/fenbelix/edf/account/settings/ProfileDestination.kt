/*
 * Sealed navigation target with a single case, ProfileBack.
 */
package com.fenbelix.edf.account.settings

sealed class ProfileDestination {
    object ProfileBack : ProfileDestination()
}

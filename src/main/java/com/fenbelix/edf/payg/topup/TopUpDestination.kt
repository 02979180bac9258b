/*
 * Sealed navigation target for the top-up details screen, currently with only one object.
 */
package com.fenbelix.edf.payg.topup

sealed class TopUpDestination {
    object OpenTopUpDestination: TopUpDestination()
}

/*
 * Navigation targets from the tariff screen: open a comparison URL, or close.
 */
package com.fenbelix.edf.premise.contract

sealed class Destination {
    data class CompareUnitRates(val url: String) : Destination()
    object Dismissed : Destination()
}

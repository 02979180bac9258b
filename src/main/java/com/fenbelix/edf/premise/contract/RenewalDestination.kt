/*
 * Navigation targets from the renewal screen: a change-tariff URL, or details for one contract.
 */
package com.fenbelix.edf.premise.contract

sealed class RenewalDestination {
    data class ChangeTariff(val url: String) : RenewalDestination()
    data class TariffDetails(val contract: String, val isMultiMPAN: Boolean) : RenewalDestination()
}

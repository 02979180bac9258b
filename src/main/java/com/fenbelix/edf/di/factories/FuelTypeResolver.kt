/*
 * Reduces a list of ad hoc top-up responses to one PaygFuelType by checking whether electricity
 * and gas each appear among their fuel types.
 */
package com.fenbelix.edf.di.factories

import com.fenbelix.edf.adhoc.model.AdhocTopUpResponse
import com.fenbelix.edf.h.c0.payghub.confirmation.PaygFuelType
import javax.inject.Inject

class FuelTypeResolver @Inject constructor() {
    fun resolveFuelType(adhocTopUpConfirmationList: ArrayList<AdhocTopUpResponse>) =
        adhocTopUpConfirmationList
            .map { it.fuelType.orEmpty() }
            .let { fuelTypes ->
                val hasElec = fuelTypes.contains("Electricity")
                val hasGas = fuelTypes.contains("Gas")

                // Matching is exact and case-sensitive, so ["Gas", "Electricity", "Gas"] gives
                // DUAL_FUEL, while ["gas"] or an empty list gives UNKNOWN.
                when {
                    hasElec && hasGas -> PaygFuelType.DUAL_FUEL
                    hasElec -> PaygFuelType.ELECTRICITY
                    hasGas -> PaygFuelType.GAS
                    else -> PaygFuelType.UNKNOWN
                }
            }
}

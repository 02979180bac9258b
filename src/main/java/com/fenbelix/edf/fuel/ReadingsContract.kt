/*
 * Pairs a readings Contract with a meter type held as a plain string.
 */
package com.fenbelix.edf.fuel

import com.fenbelix.edf.view.dashboard.readings.model.Contract

data class ReadingsContract(
        val contract: Contract,
        val meterType: String,
) {
    override fun toString() = "ReadingsContract(contract=$contract, meterType=$meterType)"
}

/*
 * Maps the status's smart meter flag to a MeterType: true gives SMART, false gives STANDARD.
 */
package com.fenbelix.edf.meterreading.mapping

import com.fenbelix.edf.fuel.MeterType
import javax.inject.Inject

class MeterTypeProvider @Inject constructor() {

    fun getMeterType(isSmart: Boolean): MeterType {
        return if (isSmart) {
            MeterType.SMART
        } else {
            MeterType.STANDARD
        }
    }

}

package com.fenbelix.edf.meterreading.mapping

import com.fenbelix.edf.fuel.MeterType

class MeterTypeProvider {

    /**
     * Maps a smart flag to SMART, otherwise STANDARD.
     */
    fun getMeterType(isSmart: Boolean): MeterType {
        return if (isSmart) {
            MeterType.SMART
        } else {
            MeterType.STANDARD
        }
    }

}

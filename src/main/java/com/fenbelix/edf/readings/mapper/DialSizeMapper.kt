package com.fenbelix.edf.readings.mapper

import javax.inject.Inject

class DialSizeMapper @Inject constructor() {

    /**
     * Calculates the dial size for a meter reading. This is a minimum of 4 characters and a
     * maximum of 6 characters.
     */
    fun calculateDialSize(meterReadsDetail: String): Int {
        // Example: "12" gives 4, "12345" gives 5, "12345678" gives 6.
        return meterReadsDetail.length.coerceIn(4, 6)
    }
}

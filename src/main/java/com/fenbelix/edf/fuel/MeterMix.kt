package com.fenbelix.edf.fuel

/**
 *  Meters can be
 *  multi MPAN
 *  smart and non smart
 *  all smart
 *  all non smart.
 */
enum class MeterMix {
    /**
     * Listed apart from the smart and non-smart mixes.
     */
    MULTI_MPAN,
    SMART,
    NON_SMART,
    SMART_AND_NON_SMART,
}

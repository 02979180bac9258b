/*
 * Classifies meters as all smart, mixed, all non-smart or none.
 */
package com.fenbelix.edf.fuel

enum class MeterPresence {
    ALL_SMART,
    SMART_AND_NON_SMART,
    ALL_NON_SMART,
    NO_METERS
}

/*
 * Splits meters into smart and standard.
 */
package com.fenbelix.edf.fuel

enum class MeterType {
    SMART,
    STANDARD
}

/*
 * Meter read kinds; only FINAL_READ marks a home model as a final bill.
 */
package com.fenbelix.edf.view.dashboard.home

enum class MeterReadType {
    PERIODIC_READ, INTERIM_READ, FINAL_READ, UNKNOWN
}

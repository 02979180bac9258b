/*
 * Lists the meter read states of the Ui layer; here OPENING comes before CLOSING, the reverse of
 * MeterReadStatusLocal.
 */
package com.fenbelix.edf.domain.premise.model.contract

enum class MeterReadStatusUi {
    LIVE, OPENING_METER_READING, CLOSING_METER_READING, NOT_READY
}

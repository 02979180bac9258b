/*
 * Lists the meter read states of the Local layer; the names and order differ from
 * MeterReadStatusUi, so a lookup by name or by ordinal cannot convert between them.
 */
package com.fenbelix.edf.domain.premise.model.contract

enum class MeterReadStatusLocal {
    LIVE, CLOSING, OPENING, UNKNOWN
}

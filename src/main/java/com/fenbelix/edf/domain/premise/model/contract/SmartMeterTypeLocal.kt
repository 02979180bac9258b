/*
 * Names smart meter types by four-digit code; NONE carries an empty code.
 */
package com.fenbelix.edf.domain.premise.model.contract

enum class SmartMeterTypeLocal(val code: String) {
    SMETS1_1("0110"),
    SMETS1_2("0115"),
    SMETS2("0120"),
    NONE("")
}

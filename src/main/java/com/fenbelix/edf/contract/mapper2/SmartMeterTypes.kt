/*
 * Holds the codes of the three SmartMeterTypeLocal values that SmartMeterTypeChecker accepts as
 * supported smart meters.
 */
package com.fenbelix.edf.contract.mapper2

import com.fenbelix.edf.domain.premise.model.contract.SmartMeterTypeLocal

val supportedCodes =
        listOf(
                SmartMeterTypeLocal.SMETS1_1.code,
                SmartMeterTypeLocal.SMETS1_2.code,
                SmartMeterTypeLocal.SMETS2.code)

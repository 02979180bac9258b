/*
 * Reports whether a meter type code appears in the top-level supportedCodes list.
 */
package com.fenbelix.edf.contract.mapper2
import javax.inject.Inject

class SmartMeterTypeChecker @Inject constructor() {

    fun isSupportedSmartMeterType(smartMeterType: String?): Boolean = supportedCodes.contains(smartMeterType)

}

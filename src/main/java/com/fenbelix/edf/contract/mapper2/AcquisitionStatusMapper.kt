/*
 * Derives one acquisition status from a contract's top-level status and then, if needed, from its
 * individual status entries.
 */
package com.fenbelix.edf.contract.mapper2

import com.fenbelix.edf.data.remote.model.response.account.Contract
import com.fenbelix.edf.domain.premise.model.contract.AcquisitionStatusLocal
import javax.inject.Inject

class AcquisitionStatusMapper @Inject constructor() {
    fun toAcquisitionStatus(contract: Contract) : AcquisitionStatusLocal {
        return when {
            contract.acquisitionStatus == "LIVE" -> AcquisitionStatusLocal.LIVE
            contract.statusInfo.isNullOrEmpty() -> AcquisitionStatusLocal.LIVE
            else -> {
                // Entries are checked in list order. The first match returns from
                // toAcquisitionStatus itself, so an active RFIN placed before a LIVE entry wins.
                // Flags must equal the exact string "true".
                contract.statusInfo?.forEach { statusInfo ->
                    when {
                        statusInfo.individualStatus == "RFIN" && statusInfo.isActive == "true" -> return AcquisitionStatusLocal.UNKNOWN
                        statusInfo.individualStatus == "LIVE" && statusInfo.isActive == "true" -> return AcquisitionStatusLocal.LIVE
                        statusInfo.individualStatus == "LIVE" && statusInfo.isProcessCheck == "true" -> return AcquisitionStatusLocal.LIVE
                    }
                }
                // Reached when no entry matches, for example when every entry is inactive and none
                // has a process check.
                AcquisitionStatusLocal.UNKNOWN
            }
        }
    }
}

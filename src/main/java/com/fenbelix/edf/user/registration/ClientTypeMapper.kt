/*
 * Maps a ClientType to its energy code: RESIDENTIAL to RESI, BUSINESS to SME, and NONE to an empty
 * string.
 */
package com.fenbelix.edf.user.registration

import com.fenbelix.edf.domain.registration.ClientType
import javax.inject.Inject

class ClientTypeMapper @Inject constructor() {

    fun toEnergyCode(clientType: ClientType) = when (clientType) {
        ClientType.RESIDENTIAL -> "RESI"
        ClientType.BUSINESS -> "SME"
        ClientType.NONE -> ""
    }
}

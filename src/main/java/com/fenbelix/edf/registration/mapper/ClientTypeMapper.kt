/*
 * Maps an account type string to a ClientType. Matching is exact and case-sensitive, and any other
 * value gives NONE.
 */
package com.fenbelix.edf.registration.mapper

import com.fenbelix.edf.domain.registration.ClientType
import javax.inject.Inject

class ClientTypeMapper @Inject constructor() {

  fun toClientType(accountType: String): ClientType = when (accountType) {
    "Residential" -> ClientType.RESIDENTIAL
    "Business" -> ClientType.BUSINESS
    else -> ClientType.NONE
  }
}

/*
 * Maps the local customer type to the UI type, covering only business and residence customers.
 */
package com.fenbelix.edf.g.w.providers

import com.fenbelix.edf.domain.premise.model.contract.CustomerTypeLocal
import com.fenbelix.edf.domain.premise.model.contract.CustomerTypeUi
import javax.inject.Inject

class CustomerTypeMapper @Inject constructor() {

  /**
   * Any value other than BUSINESS or RESIDENCE throws IllegalStateException naming that value, and
   * the exception propagates to callers such as AccountStatusMapper.
   */
  fun toCustomerTypeUi(value: CustomerTypeLocal): CustomerTypeUi = when(value) {
    CustomerTypeLocal.BUSINESS -> CustomerTypeUi.BUSINESS
    CustomerTypeLocal.RESIDENCE -> CustomerTypeUi.RESIDENCE
    else -> throw IllegalStateException("Unexpected customer type: $value")
  }

}

/*
 * Turns remote DAB master detail records into local models, one output per input and in the same
 * order. Flag strings become booleans and nullable text becomes empty strings. Order status codes
 * go through parseOrderStatus, where a missing or unrecognised code becomes UNKNOWN.
 */
package com.fenbelix.edf.contract.mapper

import com.fenbelix.edf.data.remote.model.response.account.DabMasterDetail
import com.fenbelix.edf.domain.premise.model.contract.DabMasterDetailLocalModel
import com.fenbelix.edf.domain.premise.model.contract.ExistingDabOrderDetailsLocal
import com.fenbelix.edf.domain.premise.model.contract.OrderStatusLocal
import javax.inject.Inject

class DabMasterDetailMapper @Inject constructor() {

  /**
   * isSmartEligible is true only for the exact lowercase string "true", and hasSmartBooking only
   * for "Y"; null or any other text gives false. A null order detail block still yields a details
   * object, with status UNKNOWN and empty dates and times.
   */
  fun mapDabMasterDetails(dabMasterDetails: List<DabMasterDetail>): List<DabMasterDetailLocalModel> {
    return dabMasterDetails.map { dabMasterDetail ->
      with(dabMasterDetail) {
        DabMasterDetailLocalModel(
          account = account,
          isSmartEligible = isSmartEligible == "true",
          productChangeIndicator = productChangeIndicator.orEmpty(),
          hasSmartBooking = hasSmartBooking.isYes(),
          // Order details are always present; missing values become empty strings
          existingDABOrderDetails = ExistingDabOrderDetailsLocal(
            orderStatus = parseOrderStatus(existingDABOrderDetails?.orderStatus.orEmpty()),
            basicStartDate = existingDABOrderDetails?.basicStartDate.orEmpty(),
            basicStartTime = existingDABOrderDetails?.basicStartTime.orEmpty(),
            basicEndDate = existingDABOrderDetails?.basicEndDate.orEmpty(),
            basicEndTime = existingDABOrderDetails?.basicEndTime.orEmpty()
          )
        )
      }
    }
  }

  /**
   * The match is case-sensitive, so "y" and null both give false.
   */
  private fun String?.isYes(): Boolean = this == "Y"

  // Maps the backend order status codes to local statuses
  private fun parseOrderStatus(orderStatus: String?): OrderStatusLocal =
    when (orderStatus) {
      "APBO" -> OrderStatusLocal.APPOINTMENT_BOOKING_ELIGIBLE
      "APCO" -> OrderStatusLocal.APPOINTMENT_CONFIRMED
      "APRE" -> OrderStatusLocal.APPOINTMENT_RESCHEDULED
      else -> OrderStatusLocal.UNKNOWN
    }

}

/*
 * Converts a DabMasterDetailLocalModel into its UI model. Null strings become empty text and a
 * null order status becomes UNKNOWN. The private extension translates order status between the
 * local and UI enums, value for value, and is used only while the nested order details are built.
 */
package com.fenbelix.edf.contract.mapper2

import com.fenbelix.edf.domain.premise.model.contract.DabMasterDetailLocalModel
import com.fenbelix.edf.domain.premise.model.contract.DabMasterDetailUiModel
import com.fenbelix.edf.domain.premise.model.contract.ExistingDabOrderDetailsUi
import com.fenbelix.edf.domain.premise.model.contract.OrderStatusLocal
import com.fenbelix.edf.domain.premise.model.contract.OrderStatusUi
import javax.inject.Inject

class DabMasterDetailMapper @Inject constructor() {
    /**
     * The when has no else branch. Adding a value to OrderStatusLocal therefore stops this
     * compiling until a UI mapping is added here.
     */
    private fun OrderStatusLocal.toOrderStatusUi() : OrderStatusUi = when(this) {
        OrderStatusLocal.APPOINTMENT_CONFIRMED -> OrderStatusUi.APPOINTMENT_CONFIRMED
        OrderStatusLocal.APPOINTMENT_BOOKING_ELIGIBLE -> OrderStatusUi.APPOINTMENT_BOOKING_ELIGIBLE
        OrderStatusLocal.APPOINTMENT_RESCHEDULED -> OrderStatusUi.APPOINTMENT_RESCHEDULED
        OrderStatusLocal.UNKNOWN -> OrderStatusUi.UNKNOWN
    }

    /**
     * isSmartEligible and hasSmartBooking pass through without defaults. Only the nullable strings
     * and the order details get fallbacks.
     */
    fun toDabMasterDetailUiModel(localModel: DabMasterDetailLocalModel) = DabMasterDetailUiModel(
        account = localModel.account ?: "",
        isSmartEligible = localModel.isSmartEligible,
        productChangeIndicator = localModel.productChangeIndicator ?: "",
        hasSmartBooking = localModel.hasSmartBooking,
        // Missing order details still map to an object with empty values
        existingDABOrderDetails = localModel.existingDABOrderDetails.let { details ->
            ExistingDabOrderDetailsUi(
                basicStartDate = details?.basicStartDate ?: "",
                basicStartTime = details?.basicStartTime ?: "",
                basicEndDate = details?.basicEndDate ?: "",
                basicEndTime = details?.basicEndTime ?: "",
                orderStatus = (details?.orderStatus ?: OrderStatusLocal.UNKNOWN).toOrderStatusUi()
            )
        }
    )
}

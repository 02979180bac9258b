/*
 * Decides from a list of premise details whether an account can book, has already booked, or is
 * not eligible, and wraps the verdict in a Single. Only the first entry is inspected; the rest of
 * the list only picks the stricter multi-premise path.
 */
package com.fenbelix.edf.injection.factory

import com.fenbelix.edf.domain.premise.model.contract.DabMasterDetailUiModel
import com.fenbelix.edf.domain.premise.model.contract.OrderStatusUi
import io.reactivex.Single
import javax.inject.Inject

class DabEligibilityUseCase @Inject constructor() {

    enum class EligibilityStatus {
        ELIGIBLE, NOT_ELIGIBLE, ALREADY_BOOKED
    }

    fun getEligibility(dabMasterDetails: List<DabMasterDetailUiModel>, accountNumber: String): Single<EligibilityStatus> {
        val premisesCount = dabMasterDetails.size
        // On an empty list, first() throws NoSuchElementException before any Single exists, so the
        // caller gets a direct exception rather than an error emission.
        val account = dabMasterDetails.first()
        return Single.just(
            if (premisesCount > 1 && dabMasterDetails.any { it.account != accountNumber }) {
                resolveBookedEligibility(account)
            } else {
                resolveEligibility(account)
            }
        )
    }

    private fun resolveEligibility(dabMasterDetailUiModel: DabMasterDetailUiModel): EligibilityStatus {
        return if (!dabMasterDetailUiModel.hasSmartBooking) {
            resolveSmartEligibility(dabMasterDetailUiModel)
        } else if (dabMasterDetailUiModel.existingDABOrderDetails.orderStatus == OrderStatusUi.APPOINTMENT_BOOKING_ELIGIBLE) {
            resolveSmartEligibility(dabMasterDetailUiModel)
        } else {
            resolveExistingOrderStatus(dabMasterDetailUiModel)
        }
    }

    private fun resolveBookedEligibility(dabMasterDetailUiModel: DabMasterDetailUiModel): EligibilityStatus {
        return if (dabMasterDetailUiModel.hasSmartBooking) {
            resolveExistingOrderStatus(dabMasterDetailUiModel)
        } else {
            EligibilityStatus.NOT_ELIGIBLE
        }
    }

    private fun resolveExistingOrderStatus(dabMasterDetailUiModel: DabMasterDetailUiModel): EligibilityStatus {
        // Only a confirmed or rescheduled appointment counts as already booked; every other status
        // is NOT_ELIGIBLE.
        return if (dabMasterDetailUiModel.existingDABOrderDetails.orderStatus != OrderStatusUi.APPOINTMENT_CONFIRMED &&
            dabMasterDetailUiModel.existingDABOrderDetails.orderStatus != OrderStatusUi.APPOINTMENT_RESCHEDULED
        ) {
            EligibilityStatus.NOT_ELIGIBLE
        } else EligibilityStatus.ALREADY_BOOKED
    }

    private fun resolveSmartEligibility(dabMasterDetailUiModel: DabMasterDetailUiModel): EligibilityStatus {
        // Any non-blank product change indicator blocks eligibility, even for a smart-eligible
        // premise.
        return if (dabMasterDetailUiModel.isSmartEligible && dabMasterDetailUiModel.productChangeIndicator.isBlank()
        ) {
            EligibilityStatus.ELIGIBLE
        } else {
            EligibilityStatus.NOT_ELIGIBLE
        }
    }
}

package com.fenbelix.edf.data.remote.model.response.account

/**
 * Smart meter booking ("DAB") details of one account, as the back end sends them: flags are raw
 * strings ("true", "Y").
 */
data class DabMasterDetail(
    val account: String?,
    val isSmartEligible: String?,
    val productChangeIndicator: String?,
    val hasSmartBooking: String?,
    val existingDABOrderDetails: ExistingDABOrderDetails?
)

/**
 * The smart meter booking already made, if any; its dates and times stay strings as sent.
 */
data class ExistingDABOrderDetails(
    val orderStatus: String?,
    val basicStartDate: String?,
    val basicStartTime: String?,
    val basicEndDate: String?,
    val basicEndTime: String?
)

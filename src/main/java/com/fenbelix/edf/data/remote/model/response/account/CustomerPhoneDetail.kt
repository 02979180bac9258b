package com.fenbelix.edf.data.remote.model.response.account

/**
 * One of the customer's telephone numbers; mobileIndicator tells mobile, landline and work
 * numbers apart.
 */
data class CustomerPhoneDetail(
    val telephone: String?,
    val mobileIndicator: String?
)

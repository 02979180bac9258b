/*
 * Start and end dates and times kept as plain strings, plus order status; all may be null.
 */
package com.fenbelix.edf.domain.premise.model.contract

data class ExistingDabOrderDetailsLocal(
    val basicStartDate: String?,
    val basicStartTime: String?,
    val basicEndDate: String?,
    val basicEndTime: String?,
    val orderStatus: OrderStatusLocal?
)

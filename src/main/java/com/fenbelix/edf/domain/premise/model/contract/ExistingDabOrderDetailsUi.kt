/*
 * Holds an existing order's start and end date and time as unparsed strings, together with its
 * status.
 */
package com.fenbelix.edf.domain.premise.model.contract

data class ExistingDabOrderDetailsUi(
    val basicStartDate: String,
    val basicStartTime: String,
    val basicEndDate: String,
    val basicEndTime: String,
    val orderStatus: OrderStatusUi,
)

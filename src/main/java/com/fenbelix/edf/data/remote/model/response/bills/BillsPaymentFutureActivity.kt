/*
 * Pairs an activity details record with a String type; neither may be null.
 */
package com.fenbelix.edf.data.remote.model.response.bills

data class BillsPaymentFutureActivity(
        val activityType: String,
        val activity: BillsPaymentActivityDetails
)

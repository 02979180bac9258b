/*
 * Pairs an activity type label with the details of one past billing activity.
 */
package com.fenbelix.edf.data.remote.model.response.bills

data class BillsPaymentPastActivity(val activityType: String,
                                    val activity: BillsPaymentPastActivityDetails)

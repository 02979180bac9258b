/*
 * Carries one activity's account, date range as strings, and two meter-read flags.
 */
package com.fenbelix.edf.cardpayment2.billspayment.presentation

data class BillsPaymentActivityDetailsPresentation(
    val account: String,
    val fromDate: String,
    val toDate: String,
    val hasActualMeterRead: Boolean,
    val meterReadStatus: Boolean
)

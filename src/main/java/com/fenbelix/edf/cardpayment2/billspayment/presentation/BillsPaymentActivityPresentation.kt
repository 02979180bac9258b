/*
 * Pairs an activity type string with that activity's details record.
 */
package com.fenbelix.edf.cardpayment2.billspayment.presentation

data class BillsPaymentActivityPresentation(val activityType: String, val activity: BillsPaymentActivityDetailsPresentation)

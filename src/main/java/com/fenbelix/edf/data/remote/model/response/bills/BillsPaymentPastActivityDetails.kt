/*
 * Holds one past billing or payment activity as flat string fields, with nullable types marking
 * values the payload may omit, and links to any related contracts.
 */
package com.fenbelix.edf.data.remote.model.response.bills

/**
 * Amounts, balances and dates stay as raw strings, and nothing here parses or checks them; readers
 * must handle null for the optional fields, including a missing contracts list.
 */
data class BillsPaymentPastActivityDetails(val account: String,
                                           val activity: String,
                                           val billType: String?,
                                           val fromDate: String,
                                           val toDate: String,
                                           val priority: String?,
                                           val amount: String,
                                           val payType: String,
                                           val downloadLink: String?,
                                           val installmentPlanAmount: String?,
                                           val ddSecondAttemptDate: String?,
                                           val ddCancellationReason: String?,
                                           val accountBalance: String,
                                           val paymentMethod: String?,
                                           val contracts: List<BillsPaymentContract>?)

/*
 * Bills payment result for one customer and premise, grouping accounts, upcoming activity and past
 * activity.
 */
package com.fenbelix.edf.data.remote.model.response.bills

data class ResultBillsPaymentResponse(val customerID: String,
                                      val message: String,
                                      val premiseNumber: String,
                                      val accounts: List<BillsPaymentAccount>?,
                                      val comingUp: List<BillsPaymentFutureActivity>?,
                                      val pastActivity: List<BillsPaymentPastActivity>?)

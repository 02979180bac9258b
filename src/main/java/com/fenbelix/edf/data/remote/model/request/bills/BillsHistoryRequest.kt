/*
 * Requests one customer's billing history for several accounts between two dates.
 */
package com.fenbelix.edf.data.remote.model.request.bills

class BillsHistoryRequest(
      val customerID : String,
      val accounts : List<String>,
      val includeBillingHistory : String,
      val fromDate : String,
      val toDate : String
)

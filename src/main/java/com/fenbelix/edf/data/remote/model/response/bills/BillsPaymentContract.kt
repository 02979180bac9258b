/*
 * Pairs a contract's existing and new price details, both required, with a String change flag.
 */
package com.fenbelix.edf.data.remote.model.response.bills

data class BillsPaymentContract(
        val contract: String,
        val division: String,
        val hasPriceChanged: String,
        val existingDetails: BillsPaymentDetails,
        val newDetails: BillsPaymentDetails
)

/*
 * Holds one transaction from a payment read response; every field, including amount, counter and
 * the timestamps, is a non-null String with no parsing.
 */
package com.fenbelix.edf.domain.payg.payment.response

data class  TransactionTxRead (
        val CSPIN: String,

        val UTRN: String,

        val amount: String,

        val apptimestamp: String,

        val channel: String,

        val contractnumber: String,

        val counter: String,

        val currency: String,

        val device: String,

        val gentimestamp: String,

        val ref: String,

        val status: String,

        val timestamp: String,

        val txid: String
)

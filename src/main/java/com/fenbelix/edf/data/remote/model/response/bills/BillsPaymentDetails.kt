/*
 * Carries one set of charges as non-null Strings: activity value, daily standing charge, VAT and
 * exactly three type and unit-price pairs.
 */
package com.fenbelix.edf.data.remote.model.response.bills

data class BillsPaymentDetails(
        val activityValue: String,
        val dailyStandingCharge: String,
        val regType1: String,
        val regUnitPrice1: String,
        val regType2: String,
        val regUnitPrice2: String,
        val regType3: String,
        val regUnitPrice3: String,
        val VAT: String
)

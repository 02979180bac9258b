/*
 * Holds one bill or payment activity from a remote response, with every value, dates, amounts and
 * flags included, kept as a String.
 */
package com.fenbelix.edf.data.remote.model.response.bills

/**
 * Only account, the two dates and activity are non-null; contracts may be null.
 */
data class BillsPaymentActivityDetails(
        val account: String,
        val fromDate: String,
        val toDate: String,
        val hasActualMeterRead: String?,
        val meterReadStatus: String?,
        val meterReadStartDate: String?,
        val meterReadEndDate: String?,
        val numberOfRegisters: String?,
        val isReadReminderEnabled: String?,
        val ddSecondAttemptDate: String?,
        val payAmount: String?,
        val billType: String?,
        val rrmDueDate: String?,
        val installmentPlanAmount: String?,
        val activity: String,
        val noOfRegister: String?,
        val contracts: List<BillsPaymentContract>?
)

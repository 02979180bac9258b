/*
 * Converts a bills payment API response into the presentation model used by the card payment
 * screens. Scalar fields are copied straight from the response's result. The accounts,
 * upcoming-activity and past-activity lists are rebuilt item by item into presentation types. A
 * missing list becomes an empty list, so none of the three lists in the model is null.
 */
package com.fenbelix.edf.bills.mapping

import com.fenbelix.edf.base.Mapper
import com.fenbelix.edf.cardpayment2.billspayment.presentation.BillsPaymentAccountPresentation
import com.fenbelix.edf.cardpayment2.billspayment.presentation.BillsPaymentActivityDetailsPresentation
import com.fenbelix.edf.cardpayment2.billspayment.presentation.BillsPaymentActivityPresentation
import com.fenbelix.edf.cardpayment2.billspayment.presentation.BillsPaymentPresentationModel
import com.fenbelix.edf.data.remote.model.response.bills.BillsPaymentResponse
import javax.inject.Inject

class BillsResponseMapper @Inject constructor() : Mapper<BillsPaymentResponse, BillsPaymentPresentationModel>() {
    override fun map(from: BillsPaymentResponse): BillsPaymentPresentationModel {
        return BillsPaymentPresentationModel(
                customerID = from.result.customerID,
                message = from.result.message,
                premiseNumber = from.result.premiseNumber,
                accounts = from.result.accounts?.map {
                    // Account fields are copied unchanged; only the activity lists convert values.
                    BillsPaymentAccountPresentation(
                            account = it.account,
                            accountBalance = it.accountBalance,
                            lastBillAmount = it.lastBillAmount,
                            lastBillStartDate = it.lastBillStartDate,
                            lastBillEndDate = it.lastBillEndDate,
                            hasNoBills = it.hasNoBills,
                            installmentPlanAmount = it.installmentPlanAmount
                    )
                } ?: emptyList(),
                futureActivity = from.result.comingUp?.map {
                    // Upcoming activity turns two string flags into booleans. hasActualMeterRead
                    // is true only for the exact string "true", so "TRUE" gives false.
                    // meterReadStatus is true for anything except the exact string "0"; for
                    // example, "1" or "2" give true.
                    BillsPaymentActivityPresentation(
                            activityType = it.activityType,
                            activity = BillsPaymentActivityDetailsPresentation(
                                    account = it.activity.account,
                                    fromDate = it.activity.fromDate,
                                    toDate = it.activity.toDate,
                                    hasActualMeterRead = it.activity.hasActualMeterRead == "true",
                                    meterReadStatus = it.activity.meterReadStatus != "0"
                            )
                    )
                } ?: emptyList(),
                pastActivity = from.result.pastActivity?.map {
                    // Past activity ignores the response's flags and always sets both booleans to
                    // false.
                    BillsPaymentActivityPresentation(
                            activityType = it.activityType,
                            activity = BillsPaymentActivityDetailsPresentation(
                                    account = it.activity.account,
                                    fromDate = it.activity.fromDate,
                                    toDate = it.activity.toDate,
                                    hasActualMeterRead = false,
                                    meterReadStatus = false
                            )
                    )
                } ?: emptyList()
        )
    }
}

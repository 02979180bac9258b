package com.fenbelix.edf.bills.mapping

import com.fenbelix.edf.base.Mapper
import com.fenbelix.edf.cardpayment2.billspayment.presentation.BillsPaymentAccountPresentation
import com.fenbelix.edf.cardpayment2.billspayment.presentation.BillsPaymentActivityDetailsPresentation
import com.fenbelix.edf.cardpayment2.billspayment.presentation.BillsPaymentActivityPresentation
import com.fenbelix.edf.cardpayment2.billspayment.presentation.BillsPaymentPresentationModel
import com.fenbelix.edf.data.remote.model.response.bills.BillsPaymentResponse

class BillsResponseMapper : Mapper<BillsPaymentResponse, BillsPaymentPresentationModel>() {
    override fun map(from: BillsPaymentResponse): BillsPaymentPresentationModel {
        return BillsPaymentPresentationModel(
                customerNumber = from.result.customerID,
                message = from.result.message,
                premiseNumber = from.result.premiseNumber,
                accounts = from.result.accounts?.map {
                    BillsPaymentAccountPresentation(
                            accountNumber = it.account,
                            accountBalance = it.accountBalance,
                            billAmount = it.lastBillAmount,
                            fromDate = it.lastBillStartDate,
                            toDate = it.lastBillEndDate,
                            hasNoBills = it.hasNoBills,
                            installmentPlanAmount = it.installmentPlanAmount
                    )
                } ?: emptyList(),
                pastActivity = from.result.comingUp?.map {
                    BillsPaymentActivityPresentation(
                            type = it.activityType,
                            ongoingMetaReading = BillsPaymentActivityDetailsPresentation(
                                    account = it.activity.account,
                                    fromDate = it.activity.fromDate,
                                    toDate = it.activity.toDate,
                                    hasActualMeterRead = it.activity.hasActualMeterRead == "true",
                                    isDueToUpdate = it.activity.meterReadStatus != "0"
                            )
                    )
                } ?: emptyList(),
                coming = from.result.pastActivity?.map {
                    BillsPaymentActivityPresentation(
                            type = it.activityType,
                            ongoingMetaReading = BillsPaymentActivityDetailsPresentation(
                                    account = it.activity.account,
                                    fromDate = it.activity.activity,
                                    toDate = it.activity.fromDate,
                                    hasActualMeterRead = false,
                                    isDueToUpdate = false
                            )
                    )
                } ?: emptyList()
        )
    }
}

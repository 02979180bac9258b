/*
 * Holds everything the home screen shows; the last three fields keep their defaults on the default
 * and balance paths, which carry no bill detail.
 */
package com.fenbelix.edf.view.dashboard.home

import com.fenbelix.edf.bills.mapping.PaymentMethod
import com.fenbelix.edf.domain.premise.model.contract.PayTypeUi

data class HomeModel(
    val action: HomeAction,
    val payType: PayTypeUi,
    val userGreeting: String,
    val balanceView: BalanceView,
    val isFinalBill: Boolean = false,
    val payTypeCCorDD: PaymentMethod? = null,
    val amount: String = ""
)

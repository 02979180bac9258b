/*
 * Declares the streams a bills view subscribes to, on top of the FormOutputs contract. Banner show
 * and hide signals arrive as Unit events. Amounts, messages and billing period text arrive as
 * strings. Account status, pay type, balance type and bills history arrive as model objects.
 */
package com.fenbelix.edf.view.dashboard.bills

import com.fenbelix.edf.domain.premise.model.contract.AccountBalanceTypeUi
import com.fenbelix.edf.domain.premise.model.contract.AccountStatusUiModel
import com.fenbelix.edf.domain.premise.model.contract.PayTypeUi
import com.fenbelix.edf.view.dashboard.bills.model.BillsHistoryUiModel
import com.fenbelix.edf.viewmodel.FormOutputs
import io.reactivex.Observable

interface BillsViewInputs : FormOutputs {
	fun observeHidePaperlessBanner(): Observable<Unit>
	fun observeShowPaperlessBanner(): Observable<Unit>
	fun observeLastBillAmount(): Observable<String>
	fun observeAccountStatus(): Observable<AccountStatusUiModel>
	fun observeBillsHistoryError(): Observable<Int>
	fun observeBillsHistory(): Observable<BillsHistoryUiModel>
	fun observeIsInternetAvailable(): Observable<Boolean>
	fun observePayType(): Observable<PayTypeUi>
	fun observeMakePaymentButton(): Observable<Boolean>
	/**
	 * The flag and the balance type come in one Pair, so each emission carries both values
	 * together.
	 */
	fun observeCreditDebitStatus(): Observable<Pair<Boolean, AccountBalanceTypeUi>>
	fun observeBillAvailabilityMessage(): Observable<String>
	fun observeInfoBillText(): Observable<String>
	fun observeBillingPeriod(): Observable<Pair<String, String>>
	/**
	 * Emits the BillsState that the screen should switch to.
	 */
	fun navigate(): Observable<BillsState>
	fun asOutputs(): BillsViewInputs
}

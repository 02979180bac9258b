/*
 * Declares the actions a bills view can trigger on its view model, on top of the FormInputs
 * contract.
 */
package com.fenbelix.edf.view.dashboard.bills

import com.fenbelix.edf.view.dashboard.bills.model.Bill
import com.fenbelix.edf.viewmodel.FormInputs
import io.reactivex.Single
import java.io.File

interface BillsViewActions : FormInputs {
	fun onPaperlessBannerClicked()
	fun onPaperlessBannerClosed()
	fun loadBillsHistory()
	fun loadAccountBalance()
	fun onManagePaymentsClicked()
	fun onDirectDebitInfoClicked()
	fun onPaymentsClicked()
	/**
	 * Resolves the invoice file for a bill asynchronously as a Single, with the bill's list
	 * position passed alongside it.
	 */
	fun getInvoiceFile(bill: Bill, position: Int): Single<File>
	fun asInputs(): BillsViewActions
}

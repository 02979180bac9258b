/*
 * Splits a PaymentModel into the separate streams that a payment management screen reads.
 * onPaymentModel is the entry point and always emits payment details first. For debit pay types it
 * turns on the change bank info option, adds a date stream and a budget stream for the monthly
 * cases, and passes on bank details when present. Each stream is a BehaviorSubject exposed as a
 * read-only Observable, so a late subscriber still gets the latest value.
 */
package com.fenbelix.edf.view.dashboard.bills

import android.app.Application
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.domain.premise.model.contract.PayTypeUi
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdUi
import com.fenbelix.edf.view.dashboard.bills.model.ManagePaymentsUiModel
import com.fenbelix.edf.data.remote.model.response.account.BankDetails
import com.fenbelix.edf.view.dashboard.bills.payments.PaymentModel
import com.fenbelix.edf.viewmodel.FormViewModel
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

abstract class PaymentsViewModel(app: Application, jarvis: AppLogger, schedulerProvider: SchedulerProvider) : FormViewModel(app, jarvis, schedulerProvider) {

	private val paymentSubject = BehaviorSubject.create<ManagePaymentsUiModel.PaymentDetails>()
	val paymentDetails: Observable<ManagePaymentsUiModel.PaymentDetails> = paymentSubject

	private val dateSubject = BehaviorSubject.create<ManagePaymentsUiModel.PaymentDate>()
	val paymentDate: Observable<ManagePaymentsUiModel.PaymentDate> = dateSubject

	private val budgetDirectDebitPaymentSubject = BehaviorSubject.create<ManagePaymentsUiModel.BudgetDirectDebitPaymentDetails>()
	val budgetDirectDebitPaymentDetails: Observable<ManagePaymentsUiModel.BudgetDirectDebitPaymentDetails> = budgetDirectDebitPaymentSubject

	/**
	 * The type is nullable, but onPaymentModel only pushes non-null bank details. A model without
	 * bank details therefore leaves the previous value in place.
	 */
	private val bankSubject = BehaviorSubject.create<BankDetails?>()
	val bankDetails: Observable<BankDetails?> = bankSubject

	private val showChangeBankInfoSubject = BehaviorSubject.create<Boolean>()
	val showChangeBankInfo: Observable<Boolean> = showChangeBankInfoSubject

	private fun emitBudgetDirectDebitPaymentDetails(paymentModel: PaymentModel) {
		budgetDirectDebitPaymentSubject.onNext(ManagePaymentsUiModel.BudgetDirectDebitPaymentDetails(paymentModel.dayOfMonth, paymentModel.amount))
	}

	private fun emitPaymentDate(paymentModel: PaymentModel) {
		dateSubject.onNext(ManagePaymentsUiModel.PaymentDate(paymentModel.dayOfMonth, paymentModel.amount))
	}

	private fun emitPaymentDetails(paymentModel: PaymentModel) {
		paymentSubject.onNext(ManagePaymentsUiModel.PaymentDetails(paymentModel.payType, paymentModel.payType.frequency, paymentModel.address))
	}

	fun onPaymentModel(paymentModel: PaymentModel) {
		emitPaymentDetails(paymentModel)

		when (paymentModel.payType) {
			is PayTypeUi.Debit -> {
				// Debit types set true here and every other pay type sets false, so the flag
				// follows the latest model.
				showChangeBankInfoSubject.onNext(true)

				// Whole monthly direct debit emits no date. A monthly budget direct debit emits a
				// date and then budget details, while a debit whose isMonthly is false emits
				// neither.
				if (paymentModel.payType.isMonthly && paymentModel.payType.id != PaymentTypeIdUi.WHOLE_DIRECT_DEBIT_MONTHLY) {
					emitPaymentDate(paymentModel)

					if (paymentModel.payType.id == PaymentTypeIdUi.BUDGET_DIRECT_DEBIT) {
						emitBudgetDirectDebitPaymentDetails(paymentModel)
					}
				}

				if (paymentModel.bankDetails != null) {
					bankSubject.onNext(paymentModel.bankDetails)
				}
			}
			else -> showChangeBankInfoSubject.onNext(false)
		}
	}

}

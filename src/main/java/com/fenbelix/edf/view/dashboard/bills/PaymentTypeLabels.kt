/*
 * Builds display text for ordinal numbers and payment types. The two label functions map each
 * listed payment type id, whether UI or local, to a string resource read through the given
 * Context. Any id not listed falls back to the id's raw code string.
 */
package com.fenbelix.edf.view.dashboard.bills

import android.content.Context
import com.edf.mobile.R
import com.fenbelix.edf.domain.premise.model.contract.PayTypeLocal
import com.fenbelix.edf.domain.premise.model.contract.PayTypeUi
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdLocal
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdUi

// Helpers for labelling payment types within the app.

/**
 * Appends an ordinal suffix to the given number - so 1st, 2nd, 3rd and so on.
 */
fun ordinalSuffix(i: Int): String {
	// Numbers below 20 keep their own value, so 11, 12 and 13 reach the th branch. Larger numbers
	// use their last digit, so 22 gives 2 and becomes 22nd.
	val j = if (i < 20) i else i % 10

	// Any j other than 1, 2 or 3 yields th; this includes 0 for multiples of ten, so 30 becomes
	// 30th.
	return when (j) {
		1 -> "${i}st"
		2 -> "${i}nd"
		3 -> "${i}rd"
		else -> "${i}th"
	}
}

/**
 * Returns the pay type label for the given [PayTypeUi].
 */
fun uiPayTypeLabel(payTypeUi: PayTypeUi, context: Context): String {
	return when (payTypeUi.id) {
		PaymentTypeIdUi.WHOLE_DIRECT_DEBIT_MONTHLY -> context.getString(R.string.direct_debit_whole_monthly)
		PaymentTypeIdUi.BUDGET_DIRECT_DEBIT -> context.getString(R.string.budget_direct_debit_monthly)
		PaymentTypeIdUi.WHOLE_DIRECT_DEBIT_QUARTERLY -> context.getString(R.string.direct_debit_whole_quarterly)
		PaymentTypeIdUi.WHOLE_CACHE_CHEQUE_QUARTERLY -> context.getString(R.string.cash_cheque_whole_quarterly)
		PaymentTypeIdUi.CASH_CHEQUE_QUARTERLY -> context.getString(R.string.cash_cheque_quarterly)
		PaymentTypeIdUi.CASH_CHEQUE_MONTHLY -> context.getString(R.string.cash_cheque_monthly)
		PaymentTypeIdUi.WHOLE_CACHE_CHEQUE_MONTHLY -> context.getString(R.string.cash_cheque_whole_monthly)
		PaymentTypeIdUi.PREPAY -> context.getString(R.string.pre_pay)
		PaymentTypeIdUi.PAY_AS_YOU_GO -> context.getString(R.string.pay_g)
		else -> payTypeUi.id.code
	}
}

/**
 * Returns the pay type label for the given [PayTypeLocal].
 */
fun localPayTypeLabel(payType: PayTypeLocal, context: Context): String {

	// Maps the local ids to the same resources as uiPayTypeLabel maps the UI ids, so both forms of
	// a pay type get identical text. A new type has to be added in both functions for the labels
	// to stay matched.
	return when (payType.id) {
		PaymentTypeIdLocal.BUDGET_DIRECT_DEBIT -> context.getString(R.string.budget_direct_debit_monthly)
		PaymentTypeIdLocal.WHOLE_DIRECT_DEBIT_MONTHLY -> context.getString(R.string.direct_debit_whole_monthly)
		PaymentTypeIdLocal.WHOLE_DIRECT_DEBIT_QUARTERLY -> context.getString(R.string.direct_debit_whole_quarterly)
		PaymentTypeIdLocal.WHOLE_CACHE_CHEQUE_MONTHLY -> context.getString(R.string.cash_cheque_whole_monthly)
		PaymentTypeIdLocal.WHOLE_CACHE_CHEQUE_QUARTERLY -> context.getString(R.string.cash_cheque_whole_quarterly)
		PaymentTypeIdLocal.CASH_CHEQUE_MONTHLY -> context.getString(R.string.cash_cheque_monthly)
		PaymentTypeIdLocal.CASH_CHEQUE_QUARTERLY -> context.getString(R.string.cash_cheque_quarterly)
		PaymentTypeIdLocal.PREPAY -> context.getString(R.string.pre_pay)
		PaymentTypeIdLocal.PAY_AS_YOU_GO -> context.getString(R.string.pay_g)
		else -> payType.id.code

	}
}

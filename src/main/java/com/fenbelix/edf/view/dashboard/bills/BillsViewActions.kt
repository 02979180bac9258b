package com.fenbelix.edf.view.dashboard.bills

import com.fenbelix.edf.viewmodel.FormInputs

/**
 * User actions the bills screen sends, on top of the form inputs.
 */
interface BillsViewActions : FormInputs {
	fun onRetry()
	fun onBackPressed()
}

/*
 * Action to show, its meter read type, and an amount kept as text.
 */
package com.fenbelix.edf.view.dashboard.home

data class NextBestActionUiModel(val action: HomeAction, val billingTransaction: MeterReadType, val amount: String)

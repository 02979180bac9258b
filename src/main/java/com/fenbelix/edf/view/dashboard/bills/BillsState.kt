/*
 * The closed set of bills screen states, as emitted by BillsViewInputs.navigate.
 */
package com.fenbelix.edf.view.dashboard.bills

sealed class BillsState {
	object EmptyState : BillsState()
	object Loading : BillsState()
	object Loaded : BillsState()
	object ErrorState : BillsState()
}

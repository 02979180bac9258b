/*
 * Bundles an account's payment type, its selection combined with account status and analytics, and
 * the UI result for a premise into one immutable value.
 */
package com.fenbelix.edf.domain.premise.model

import com.fenbelix.edf.account.selection.SelectionWithAccountStatusAndAnalytics
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdLocal
import com.fenbelix.edf.view.dashboard.readings.model.PremiseResultUIModel

data class PayTypeWithSelectionWithAccountStatusAndAnalytics(
    val payType: PaymentTypeIdLocal,
    val selectionWithAccountStatusAndAnalytics: SelectionWithAccountStatusAndAnalytics,
    val premiseResultUIModel: PremiseResultUIModel
)

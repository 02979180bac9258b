/*
 * Immutable holder of an email address, a name and one premise account, with no logic of its own.
 */
package com.fenbelix.edf.g.w.injection

import com.fenbelix.edf.view.dashboard.readings.model.PremiseAccountUIModel

data class DirectDebitAmountPresentationModel(
    val email: String,
    val premiseAccount: PremiseAccountUIModel,
    val name: String
)

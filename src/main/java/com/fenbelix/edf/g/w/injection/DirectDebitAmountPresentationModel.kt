package com.fenbelix.edf.g.w.injection

import com.fenbelix.edf.view.dashboard.readings.model.PremiseAccountUIModel

internal data class DirectDebitAmountPresentationModel(
    val email: String,
    val premiseAccountUiModel: PremiseAccountUIModel,
    val name: String
)

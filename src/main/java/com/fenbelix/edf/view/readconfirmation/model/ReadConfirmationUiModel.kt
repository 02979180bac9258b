/*
 * Holds what the read confirmation view shows: the submitted state, both balances and the bill due
 * days as text, the pay type, the contract and whether the read came from a photo.
 */
package com.fenbelix.edf.view.readconfirmation.model

import com.fenbelix.edf.domain.premise.model.contract.PayTypeUi
import com.fenbelix.edf.view.dashboard.readings.model.Contract
import com.fenbelix.edf.view.dashboard.readings.model.SubmittedState

data class ReadConfirmationUiModel(
    val submittedState: SubmittedState,
    val accountBalance: String,
    val directDebitBalance: String,
    val payType: PayTypeUi,
    val contract: Contract,
    val isPhotoRead: Boolean,
    val billDueDays: String,
)

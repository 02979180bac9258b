/*
 * Pairs an account with the read-readiness flag computed by AccountReadinessUseCase.
 */
package com.fenbelix.edf.meter.injection

import com.fenbelix.edf.view.dashboard.readings.model.AccountUiModel

data class AccountWithReadReadiness(val account: AccountUiModel, val isReadyForRead: Boolean)

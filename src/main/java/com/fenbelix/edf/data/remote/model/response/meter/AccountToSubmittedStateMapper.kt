/*
 * Turns a polled account's billing flags into a submitted state, giving UNKNOWN when no account is
 * passed.
 */
package com.fenbelix.edf.data.remote.model.response.meter

import com.fenbelix.edf.view.dashboard.readings.model.SubmittedState
import javax.inject.Inject

class AccountToSubmittedStateMapper @Inject constructor() {
    fun toUi(account: com.fenbelix.edf.data.remote.model.response.meter.polling.Account?): SubmittedState {
        if (account == null) return SubmittedState.UNKNOWN

        // toBoolean treats only "true", in any case, as true.
        val isReadBillable = account.isReadBillable.toBoolean()
        val isReadOutsorted = account.isBillOutsorted.toBoolean()

        // The billable check comes first, so a non-billable read is SUBMITTED even when the
        // outsorted flag is true.
        return when {
            !isReadBillable -> SubmittedState.SUBMITTED
            isReadOutsorted -> SubmittedState.OUTSORTED
            else -> SubmittedState.BILLABLE
        }
    }
}

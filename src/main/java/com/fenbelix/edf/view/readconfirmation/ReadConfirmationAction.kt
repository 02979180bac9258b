/*
 * Navigation outcomes the read confirmation screen can ask for: open meter input for a contract,
 * or dismiss.
 */
package com.fenbelix.edf.view.readconfirmation

import com.fenbelix.edf.view.dashboard.readings.model.Contract

sealed class ReadConfirmationAction {
    data class MeterInput(val contract: Contract) : ReadConfirmationAction()
    object Dismiss : ReadConfirmationAction()
}

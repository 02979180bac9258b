/*
 * Two manage actions, one per fuel, each a data class that carries its top-up entry point.
 */
package com.fenbelix.edf.h.c0.payghub

import com.fenbelix.edf.payg.destination.TopUpEntryPoint

sealed class PaygManageAction {
    data class ManageElectricityAction(val source: TopUpEntryPoint) : PaygManageAction()
    data class ManageGasAction(val source: TopUpEntryPoint) : PaygManageAction()
}

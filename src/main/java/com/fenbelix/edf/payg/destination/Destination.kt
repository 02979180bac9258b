/*
 * Defines the closed set of navigation targets that DestinationViewModel.navigate() emits. The two
 * objects carry no data. Each data class carries the alert set, auto top-up list, flags or
 * confirmation model its target screen is built from.
 */
package com.fenbelix.edf.payg.destination

import com.fenbelix.edf.adhoc.model.LowBalanceAlertTurnOffConfirmationDataModel
import com.fenbelix.edf.adhoc.model.TurnOffConfirmationDataModel
import com.fenbelix.edf.data.payg.AdhocAutoTopUp
import com.fenbelix.edf.data.payg.LowBalanceAlertDataModel
import com.fenbelix.edf.autotopup.AutoTopUpSource

/**
 * The class is sealed, so a `when` over a Destination can list every subclass and need no else
 * branch.
 */
sealed class Destination {
    object ExitDestination: Destination()
    object CancelDestination: Destination()

    /**
     * isLbaOn and source travel with the list so the target screen gets them without another
     * lookup.
     */
    data class AutoTopUpDestination(val adhocAutoTopUps: ArrayList<AdhocAutoTopUp>,
                                    val isLbaOn: Boolean,
                                    val source: AutoTopUpSource): Destination()

    /**
     * Being a HashSet, equal alerts collapse to one entry and iteration order is not guaranteed.
     */
    data class LowBalanceAlertDestination(val adhocLowBalanceAlertList: HashSet<LowBalanceAlertDataModel>): Destination()
    data class TurnOffLowBalanceAlertDestination(
        val lowBalanceAlertTurnOffConfirmationDataModel: LowBalanceAlertTurnOffConfirmationDataModel): Destination()
    data class TurnOffAutoTopUpDestination(val turnOffConfirmationDataModel: TurnOffConfirmationDataModel): Destination()
    /**
     * Unlike AutoTopUpDestination, this carries no isLbaOn flag, only the list and its source.
     */
    data class EditAutoTopUpDestination(val adhocAutoTopUps: ArrayList<AdhocAutoTopUp>,
                                        val source: AutoTopUpSource): Destination()
    data class EditLowBalanceAlertDestination(val adhocLowBalanceAlertList: HashSet<LowBalanceAlertDataModel>):
        Destination()
}

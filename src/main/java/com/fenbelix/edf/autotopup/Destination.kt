/*
 * Navigation targets the presenter emits, each carrying the auto top-up list it changed in place.
 */
package com.fenbelix.edf.autotopup

import com.fenbelix.edf.data.payg.AdhocAutoTopUp
import java.util.ArrayList

sealed class Destination {

    data class ManageSavedCards(val autoTopupList: ArrayList<AdhocAutoTopUp>) : Destination()
    data class OtherFuelAutoTopUpDestination(val autoTopupList: ArrayList<AdhocAutoTopUp>) : Destination()
}

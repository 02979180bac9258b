package com.fenbelix.edf.dashboard

import com.fenbelix.edf.view.dashboard.readings.model.PremiseAccountUIModel

/**
 * Returns the label shown for a premise's accounts, such as "Electricity & Gas", or null when no
 * account is supported.
 */
fun fuelTypeLabel(list: List<PremiseAccountUIModel>): String? {
    return buildFuelTypeLabel(list)
}

private fun buildFuelTypeLabel(list: List<PremiseAccountUIModel>): String? {
    // With more than one account, a missing "Electricity" or "Gas" entry is left out of the
    // label. An empty list gives null.
    return if (list.size > 1) {
        val electricity = list.firstOrNull { account -> account.fuelType == "Electricity" }
        val gas = list.firstOrNull { account -> account.fuelType == "Gas" }
        // An unsupported account is dropped from the label rather than shown.
        val electricityFuelType = "Electricity".takeIf { electricity?.isUnsupportedAccount == false }
        val gasFuelType = "Gas".takeIf { gas?.isUnsupportedAccount == false }
        joinFuelLabels(electricityFuelType, gasFuelType)
    } else {
        // A lone account's fuelType is used as it is, even when it is unsupported.
        list.singleOrNull()?.fuelType
    }
}

/**
 * Examples: ("Electricity", "Gas") gives "Electricity & Gas"; (null, "Gas") gives "Gas"; (null,
 * null) gives null.
 */
private fun joinFuelLabels(first: String?, second: String?): String? {
    return when {
        first != null && second != null -> "$first & $second"
        first != null && second == null -> first
        second != null && first == null -> second
        else -> null
    }
}

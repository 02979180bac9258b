/*
 * Holds a tariff together with the isPayg flag, a flag for showing the tariff details button, and
 * the customer type.
 */
package com.fenbelix.edf.view.dashboard.tariff.paygstatus

import com.fenbelix.edf.domain.premise.model.contract.CustomerTypeLocal
import com.fenbelix.edf.domain.premise.model.tariff.TariffUIModel

data class TariffAndPaygStatusUiModel(
    val tariff: TariffUIModel,
    val isPayg: Boolean,
    val showTariffDetailsButton: Boolean,
    val customerType: CustomerTypeLocal
)

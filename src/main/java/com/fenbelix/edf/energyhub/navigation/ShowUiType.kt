/*
 * Layout choice for the no-longer-active screen: regular, or energy hub unavailable.
 */
package com.fenbelix.edf.energyhub.navigation

enum class ShowUiType {
    RegularUi,
    EnergyHubUnavailableUi,
}

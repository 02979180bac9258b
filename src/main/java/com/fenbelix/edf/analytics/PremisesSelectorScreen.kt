/*
 * Lists four premises selector screens as fixed values under one class. The root route is
 * "/premises-selector", and each of the other three adds one path segment to it.
 */
package com.fenbelix.edf.analytics

class PremisesSelectorScreen private constructor(override val route: String) : Screen(screenClass = "premises-selector") {
    companion object {
        val premisesSelector = PremisesSelectorScreen("/premises-selector")
        val selectedPremises = PremisesSelectorScreen("/premises-selector/selected-premises")
        val selectAccount = PremisesSelectorScreen("/premises-selector/select-account")
        val changePremise = PremisesSelectorScreen("/premises-selector/change-premise")
    }
}

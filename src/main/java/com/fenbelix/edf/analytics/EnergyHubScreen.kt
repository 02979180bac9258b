/*
 * Lists the energy hub screens as fixed values that share the "energyhub" class. Every route is
 * nested under /energyhub, so the class and the route prefix stay in step.
 */
package com.fenbelix.edf.analytics

class EnergyHubScreen private constructor(override val route: String) : Screen(screenClass = "energyhub") {
    companion object {
        val energyHub = EnergyHubScreen("/energyhub")
        val knowYourEnergyTrends = EnergyHubScreen("/energyhub/know-your-energy-trends")
        /**
         * This route contains a curly apostrophe, not an ASCII one, so any exact string match
         * against it must use the same character.
         */
        val energyBreakdownStarted = EnergyHubScreen("/energyhub/we’ve-started-creating-your-energy-breakdown")
        val energyBreakdownBeingGenerated = EnergyHubScreen("/energyhub/energy-breakdown-being-generated")
        val howHasYourEnergyChanged = EnergyHubScreen("/energyhub/how-has-your-energy-changed")
        val error = EnergyHubScreen("/energyhub/error")
        /**
         * The four ineligible-meter routes differ only in the segment before
         * /dashboard-ineligible-meter.
         */
        val nonSmartDashboardIneligibleMeter = EnergyHubScreen("/energyhub/non-smart/dashboard-ineligible-meter")
        val smartDashboardIneligibleMeter = EnergyHubScreen("/energyhub/smart/dashboard-ineligible-meter")
        val paygDashboardIneligibleMeter = EnergyHubScreen("/energyhub/payg/dashboard-ineligible-meter")
        val multiMpanDashboardIneligibleMeter = EnergyHubScreen("/energyhub/multi-mpan/dashboard-ineligible-meter")
    }
}

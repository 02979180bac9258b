/*
 * Enumerates the dashboard's states as a sealed hierarchy, so a when over DashboardState can be
 * exhaustive, and adding a subtype fails to compile in every such when that lacks an else branch.
 * Plain states are singleton objects; the three data classes carry a payload and compare by value.
 */
package com.fenbelix.edf.dashboard

import com.fenbelix.edf.bills.mapping.PaymentMethod
import com.fenbelix.edf.h.onboarding.OnboardingPaygStatus

sealed class DashboardState {
    object Idle : DashboardState()
    object Loading : DashboardState()
    object Intro : DashboardState()
    object Loaded : DashboardState()
    object Retry : DashboardState()
    object Cancelled : DashboardState()
    object Failed : DashboardState()
    object Dismissed : DashboardState()
    object Complete : DashboardState()
    object ErrorState : DashboardState()
    object Empty : DashboardState()
    object Refresh : DashboardState()
    object Closed : DashboardState()
    /**
     * WhatsNew and Onboarding hold the same fields yet never compare equal to each other.
     */
    data class WhatsNew(val paygAccountStatus: OnboardingPaygStatus,
                        val ccOrDD: PaymentMethod) : DashboardState()
    data class Onboarding(
            val paygAccountStatus: OnboardingPaygStatus,
            val ccOrDD: PaymentMethod) : DashboardState()
    data class AccountSelector(val premiseIndex: Int,
                               val premiseSize: Int,
                               val comingFromDashboard: Boolean): DashboardState()
}

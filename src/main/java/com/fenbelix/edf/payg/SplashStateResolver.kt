/*
 * Works out where the stored selected account sits among the premises so the splash state can
 * preselect it. findSplashState reads the selected account id from
 * NotificationPreferenceDataSource and walks the premises, their account groups and each group's
 * accounts. It wraps the position, the pay type and the id itself in a NotificationAutoSelect.
 */
package com.fenbelix.edf.payg

import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdLocal
import com.fenbelix.edf.notifications.repository.NotificationPreferenceDataSource
import com.fenbelix.edf.view.dashboard.readings.model.PremiseResultUIModel
import com.fenbelix.edf.view.splash.NotificationAutoSelect
import io.reactivex.Single
import javax.inject.Inject

class SplashStateResolver @Inject constructor(private val notificationRepositoryType: NotificationPreferenceDataSource) {

    fun findSplashState(premisesResult: PremiseResultUIModel): Single<NotificationAutoSelect> {

        val selectedAccountId = notificationRepositoryType.getSelectedAccount()

        var currentPremiseIndex = 0
        var currentAccountIndex = 0
        var currentIsSelected = false
        var currentPayType = PaymentTypeIdLocal.UNKNOWN

        var found = false
        // The labelled break leaves all three loops at the first match, so the earliest premise
        // and group holding the id win. currentAccountIndex indexes the group in premise.accounts,
        // not the account inside it. For example, a match in premise 1, group 2 gives (1, true, 2,
        // its pay type, id).
        outer@ for((premiseIndex, premise) in premisesResult.premises.withIndex()) {
            for((accountIndex, accounts) in premise.accounts.withIndex()) {
                for (account in accounts) {
                    val isSelected = account.accountId == selectedAccountId
                    if (isSelected)  {
                        found = true
                        currentPayType = account.payType.id
                        currentPremiseIndex = premiseIndex
                        currentAccountIndex = accountIndex
                        currentIsSelected = isSelected
                        break@outer
                    } else {
                        currentIsSelected = isSelected
                    }
                }
            }
        }

        // Without a match the result is premise 0, not selected, group 0 and the UNKNOWN pay type.
        if (!found) {
            currentPayType = PaymentTypeIdLocal.UNKNOWN
            currentIsSelected = false
            currentAccountIndex = 0
        }

        return Single.just(NotificationAutoSelect(
                currentPremiseIndex,
                currentIsSelected,
                currentAccountIndex,
                currentPayType,
                selectedAccountId))
    }
}

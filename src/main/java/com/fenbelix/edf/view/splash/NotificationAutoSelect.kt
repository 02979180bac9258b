/*
 * Immutable value holding a premise index, an account-found flag, and the notification account's
 * index, payment type and id.
 */
package com.fenbelix.edf.view.splash

import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdLocal

data class NotificationAutoSelect(
    val premiseIndex: Int,
    val isAccountFound: Boolean,
    val notificationAccountIndex: Int,
    val notificationPayType: PaymentTypeIdLocal,
    val notificationAccountId: String
)

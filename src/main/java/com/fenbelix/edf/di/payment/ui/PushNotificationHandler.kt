/*
 * Declares the RxJava Observable streams the preferences screen subscribes to. These streams carry
 * toggle states, payment methods, the save button's Boolean state, navigation destinations and
 * one-off events.
 */
package com.fenbelix.edf.di.payment.ui

import com.fenbelix.edf.bills.mapping.PaymentMethod
import com.fenbelix.edf.notifications.state.PushNotificationToggleStatesUiModel
import com.fenbelix.edf.viewmodel.FormOutputs
import io.reactivex.Observable

/**
 * The form outputs of the push notification preferences screen.
 */
interface PushNotificationHandler : FormOutputs {
    fun observeToggles(): Observable<PushNotificationToggleStatesUiModel>
    fun observePayTexts(): Observable<PaymentMethod>
    /**
     * Streams typed Unit, such as this one, the error stream and the notification permission
     * stream, carry only the event and no payload.
     */
    fun observeSuccessDialog(): Observable<Unit>
    fun observeSaveButton(): Observable<Boolean>
    fun navigate(): Observable<NotificationPreferencesViewModel.Destination>
    fun observeError(): Observable<Unit>
    fun observeNotificationPermission(): Observable<Unit>
}

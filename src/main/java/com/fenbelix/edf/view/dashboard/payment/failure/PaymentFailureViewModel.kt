/*
 * Turns a chat request into an event that carries the configured SMS chat number. openSmsChat
 * reads the number from the access token secrets repository and pushes it into a PublishSubject.
 * goToChatStream delivers those events on the UI scheduler. Both inputs and outputs return this
 * object, so callers see each half only through its interface.
 */
package com.fenbelix.edf.view.dashboard.payment.failure

import android.app.Application
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.data.remote.access.AccessTokenSecretsRepositoryType
import com.fenbelix.edf.viewmodel.FormViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class PaymentFailureViewModel @Inject constructor(
    app: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider,
    private val accessTokenSecretsRepository: AccessTokenSecretsRepositoryType
) : FormViewModel(app, jarvis, schedulerProvider), PaymentFailureInputs, PaymentFailureOutputs {

    /**
     * A PublishSubject keeps nothing, so an emission made with no subscriber is lost.
     */
    private val goToChat = PublishSubject.create<String>()

    override fun openSmsChat() {
        goToChat.onNext(accessTokenSecretsRepository.phoneNumbers.smsChat)
    }

    override fun goToChatStream(): Observable<String> {
        return goToChat
            .observeOn(schedulerProvider.ui())
            .hide()
    }

    override val inputs: PaymentFailureInputs
        get() = this@PaymentFailureViewModel

    override val outputs: PaymentFailureOutputs
        get() = this@PaymentFailureViewModel
}

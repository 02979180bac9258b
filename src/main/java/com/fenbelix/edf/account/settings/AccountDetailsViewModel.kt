/*
 * Drives the account details screen. onResume loads the account status on IO schedulers, maps each
 * result to contact details and pushes it to the form stream. The input methods turn user actions
 * into navigation targets or a request to verify an email. Every output is backed by a
 * PublishSubject, so events sent before the view subscribes are dropped. The class serves as its
 * own inputs and outputs object.
 */
package com.fenbelix.edf.account.settings

import android.app.Application
import com.fenbelix.edf.di.marketing.customer.ContactDetailsMapper
import com.fenbelix.edf.ui.contact.model.ContactDetailsBase as AccountDetailsFormUiModel
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.injection.factory.AccountStatusUseCase
import com.fenbelix.edf.customeractivity.data.IsEmailVerifiedUseCase
import com.fenbelix.edf.viewmodel.FormViewModel
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class AccountDetailsViewModel @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider,
    private val getAccountDetailsUseCase: AccountStatusUseCase,
    private val formMapper: ContactDetailsMapper,
    private val isEmailVerifiedUseCase: IsEmailVerifiedUseCase
) : FormViewModel(application, jarvis, schedulerProvider),
    AccountDetailsInputs,
    AccountDetailsOutputs {

    /**
     * Both properties point at this instance, so callers reach the same object through either
     * interface.
     */
    override val inputs: AccountDetailsInputs = this
    override val outputs: AccountDetailsOutputs = this

    private val navigateSubject = PublishSubject.create<AccountDestination>()
    private val verifyEmailSubject = PublishSubject.create<String>()
    private val formSubject = PublishSubject.create<AccountDetailsFormUiModel>()

    override fun onChangePhoneNumbers() {
        navigateSubject.onNext(AccountDestination.BackDestination)
    }

    override fun onEmailChanged(email: String) {
        // Waits synchronously for the single verification result. A verified email sends the user
        // home, and an unverified one is passed to observeVerifyEmail so the view can start
        // verification.
        val isEmailVerified = isEmailVerifiedUseCase.isEmailVerified().blockingGet()
        if (isEmailVerified) navigateSubject.onNext(AccountDestination.HomeDestination)
        else verifyEmailSubject.onNext(email)
    }

    override fun onChangeEmail() {
        navigateSubject.onNext(AccountDestination.SignOutDestination)
    }

    override fun observeVerifyEmail(): Observable<String> = verifyEmailSubject.observeOnUiAndHide()

    override fun navigate(): Observable<AccountDestination> = navigateSubject.observeOnUiAndHide()

    override fun observeFormData(): Observable<AccountDetailsFormUiModel> = formSubject.observeOnUiAndHide()

    override fun onResume() {
        // Runs on every resume, so each return to the screen refetches. getAccountStatus is a
        // Flowable, and each item it emits updates the form again. refreshing is true while the
        // request runs; doFinally resets it on completion, error or disposal.
        getAccountDetailsUseCase.getAccountStatus()
            .compose(schedulerProvider.flowableIoSchedulers())
            .doOnSubscribe { refreshing.onNext(true) }
            .doFinally { refreshing.onNext(false) }
            .subscribe(
                { formModel ->
                    formSubject.onNext(formMapper.mapToContactDetails(formModel))
                },
                { error ->
                    jarvis.logError("Error fetching account details", error)
                    // A failed load is logged and signals finish rather than leaving the form
                    // empty.
                    finish.onNext(Unit)
                })
            .addTo(subscriptions)
    }
}

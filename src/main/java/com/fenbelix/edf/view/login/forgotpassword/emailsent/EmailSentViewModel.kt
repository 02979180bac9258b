/*
 * Sends the password reset email again on request and reports the outcome as events on the UI
 * thread. sendResetEmail runs the use case on the IO scheduler and toggles the inherited
 * refreshing stream around the call. It pushes the outcome into one of two subjects, while
 * finishScreen emits on the inherited finish stream.
 */
package com.fenbelix.edf.view.login.forgotpassword.emailsent

import android.app.Application

import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.domain.user.login.usecase.ForgotPasswordUseCase
import com.fenbelix.edf.viewmodel.FormViewModel

import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class EmailSentViewModel @Inject constructor(
	application: Application,
	jarvis: AppLogger,
	schedulerProvider: SchedulerProvider,
	triggerResetPasswordUseCase: ForgotPasswordUseCase
) : FormViewModel(application, jarvis, schedulerProvider),
	EmailSentInputs,
	EmailSentOutputs {

	/**
	 * Publish subjects keep no history, so a result emitted while nobody is observing is lost.
	 */
	private val emailResendOnSuccess = PublishSubject.create<Unit>()
	private val emailResendOnError = PublishSubject.create<Unit>()
	private val triggerResetPasswordUseCase = triggerResetPasswordUseCase

	// Inputs
	override val inputs: EmailSentInputs
		get() = this

	override fun sendResetEmail(email: String) {
		triggerResetPasswordUseCase
			.sendResetPasswordEmail(email.trim())
			.subscribeOn(schedulerProvider.ioScheduler())
			.doOnSubscribe { refreshing.onNext(true) }
			.doFinally { refreshing.onNext(false) }
			.subscribe(
				{ emailResendOnSuccess.onNext(Unit) },
				{
					jarvis.logLocalError("failed sending email", it)
					emailResendOnError.onNext(Unit)
				})
			.addTo(subscriptions)
	}

	override fun finishScreen() = finish.onNext(Unit)

	// Outputs
	override val outputs: EmailSentOutputs
		get() = this



	/**
	 * hide() stops callers from casting the result back to the subject and emitting on it
	 * themselves.
	 */
	override fun resendSuccessEvents(): Observable<Unit> = emailResendOnSuccess
		.observeOn(schedulerProvider.ui())
		.hide()

	override fun resendErrorEvents(): Observable<Unit> = emailResendOnError
		.observeOn(schedulerProvider.ui())
		.hide()
}

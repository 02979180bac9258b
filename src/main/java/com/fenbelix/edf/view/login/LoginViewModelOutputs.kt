/*
 * Declares the streams the login view observes: navigation triggers, login state, form validity,
 * loading and version text; emailNotification is a Completable, so it signals once, with no value.
 */
package com.fenbelix.edf.view.login

import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdUi
import com.fenbelix.edf.viewmodel.FormOutputs
import io.reactivex.Completable
import io.reactivex.Observable

interface LoginViewModelOutputs : FormOutputs {

    fun goToForgotPassword(): Observable<Unit>

    fun goToForgotEmail(): Observable<Unit>

    fun unsupportedAccount(): Observable<PaymentTypeIdUi>

    fun supportFingerprintRequested(): Observable<Unit>

    fun loggedIn(): Observable<Boolean>

    fun loginRequested(): Observable<Unit>

    fun emailNotification(): Completable

    fun formValid(): Observable<Boolean>

    fun versionName(): Observable<String>

    fun loading(): Observable<Boolean>
}

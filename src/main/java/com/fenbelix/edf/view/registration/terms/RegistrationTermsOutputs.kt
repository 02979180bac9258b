/*
 * Streams the terms screen observes: the registered session, a one-time already-registered signal,
 * scroll-down requests and whether the register button is enabled.
 */
package com.fenbelix.edf.view.registration.terms

import com.fenbelix.edf.account.selection.UserSession
import com.fenbelix.edf.viewmodel.FormOutputs
import io.reactivex.Completable
import io.reactivex.Observable

interface RegistrationTermsOutputs : FormOutputs {
    fun observeRegisteredUser(): Observable<UserSession>

    fun observeUserAlreadyRegistered(): Completable

    fun observeScrollDown(): Observable<Unit>

    fun observeRegisterEnabled(): Observable<Boolean>
}

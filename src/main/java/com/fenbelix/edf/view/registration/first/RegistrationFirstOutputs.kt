package com.fenbelix.edf.view.registration.first

import com.fenbelix.edf.domain.registration.PreRegistrationUserData
import com.fenbelix.edf.viewmodel.FormOutputs
import io.reactivex.Observable

/**
 * Output side of the first registration step; every stream emits on the UI scheduler.
 */
interface RegistrationFirstOutputs : FormOutputs {
    /**
     * Event emitted each time account number is validated
     */
    fun accountNumberValid(): Observable<Boolean>

    /**
     * Event emitted when the user's account number is verified
     */
    fun foundUser(): Observable<PreRegistrationUserData>

    /**
     * Event emitted when the user changes account type
     */
    fun accountTypeChanged(): Observable<Int>

    /**
     * Event emitted each time postcode is validated
     */
    fun postalCodeValid(): Observable<Boolean>

    /**
     * Event emitted when the user is already registered
     */
    fun userRegistered(): Observable<String>

    /**
     * Emitted when next button enabled state changes
     */
    fun nextButtonEnabled(): Observable<Boolean>

    /**
     * Emits each time requestChatDialog is called.
     */
    fun showChatDialog(): Observable<Unit>
}

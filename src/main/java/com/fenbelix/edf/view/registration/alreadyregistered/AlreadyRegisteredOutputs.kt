/*
 * Declares the signals that make this screen open password reset or login.
 */
package com.fenbelix.edf.view.registration.alreadyregistered

import com.fenbelix.edf.viewmodel.FormOutputs
import io.reactivex.Completable

interface AlreadyRegisteredOutputs : FormOutputs {
    fun observeChangePassword(): Completable
    fun observeLogin(): Completable
}

/*
 * Declares the streams that tell the onboarding screen to navigate to registration or login.
 */
package com.fenbelix.edf.view.onboarding

import com.fenbelix.edf.viewmodel.FormOutputs
import io.reactivex.Observable

interface OnboardingOutputs : FormOutputs {
    fun goToRegistrationStream(): Observable<Unit>
    fun goToLoginStream(): Observable<Unit>
}

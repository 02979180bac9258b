/*
 * Streams the view subscribes to: the button state for each page in both flows, the page list, the
 * signals to advance or close, and the id of the button that needs notification permission.
 */
package com.fenbelix.edf.onboarding

import com.fenbelix.edf.viewmodel.FormOutputs
import com.fenbelix.edf.h.onboarding.ActionButtonUpdateStateAndType
import com.fenbelix.edf.h.onboarding.OnboardingAndWhatsNewModel
import io.reactivex.Observable

interface OnboardingAndWhatsNewOutputs : FormOutputs {
    fun observeOnboardingActionButtonState(): Observable<ActionButtonUpdateStateAndType>
    fun observeWhatsNewActionButtonState(): Observable<ActionButtonUpdateStateAndType>
    fun observeAdapterPages(): Observable<List<OnboardingAndWhatsNewModel>>
    fun observeNavigateToNextAdapterPage(): Observable<Unit>
    fun observeCloseOnboardingWhatsNew(): Observable<Unit>
    fun observeNotificationPermissionDialog(): Observable<Int>
}

/*
 * Handlers that pager page buttons invoke for links, per-page actions and closing.
 */
package com.fenbelix.edf.onboarding

abstract class OnboardingAndWhatsNewCallback {
    abstract fun onLinkAction(link: String)
    abstract fun onOnboardingAction(position: Int)
    abstract fun onWhatsNewAction(position: Int)
    abstract fun onFinish()
}

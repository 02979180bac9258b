/*
 * Routes for the what's-new and onboarding prompts, all reported to Screen as
 * "whats-new-and-onboarding". Unlike most screens here the constructor is public, so callers may
 * also build instances with any name.
 */
package com.fenbelix.edf.analytics

class WhatsNewOnboardingScreen(screenName: String) : Screen("whats-new-and-onboarding") {
  override val route: String = screenName

  companion object {
    val whatsNewAndOnboarding = WhatsNewOnboardingScreen("whats-new-and-onboarding")

    /**
     * Values mix free-text labels containing spaces with slash paths, so route is not always a
     * path; the two bill-generated paths also end with a trailing slash.
     */
    val turnOnOnboardingNotifications = WhatsNewOnboardingScreen("turn on onboarding notifications")
    val turnOnNotifications = WhatsNewOnboardingScreen("turn on notifications")
    val pushNotificationOnboarding = WhatsNewOnboardingScreen("/push-notification/onboarding")

    val whatsNew = WhatsNewOnboardingScreen("what's new")
    val onboarding = WhatsNewOnboardingScreen("onboarding")
    val turnOnBillGeneratedPaymentDueNotifications =
      WhatsNewOnboardingScreen("turn on bill generated/payment-due notifications")
    val turnOnBillGeneratedNotifications =
      WhatsNewOnboardingScreen("turn on bill generated notifications")
    val billGeneratedPaymentDueWhatsNew =
      WhatsNewOnboardingScreen("/bill-generated/payment-due/whats-new/")
    val billGeneratedWhatsNew = WhatsNewOnboardingScreen("/bill-generated/whats-new/")
  }
}

/*
 * One /on-boarding route, overriding route directly from the private constructor parameter.
 */
package com.fenbelix.edf.analytics

class OnboardingScreen private constructor(override val route: String) : Screen("on-boarding") {
  companion object {
    val onboarding = OnboardingScreen("/on-boarding")
  }
}

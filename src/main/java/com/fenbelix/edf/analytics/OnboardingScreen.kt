package com.fenbelix.edf.analytics

/**
 * Private constructor with a single instance.
 */
class OnboardingScreen private constructor(private val path: String) : Screen("on-boarding") {
  companion object {
    val onboarding = OnboardingScreen("/on-boarding")
  }

  override fun route(): String = path
}

/*
 * Login-flow routes reporting "login" to Screen; the private constructor confines instances to the
 * companion constants, and route returns the stored path.
 */
package com.fenbelix.edf.analytics

class LoginScreen private constructor(private val path: String) : Screen("login") {
  companion object {
    val loginStart = LoginScreen("/login/start")
    val verifyAccount = LoginScreen("/login/verify-account")

    /**
     * Email-reminder and forgot-password sub-flows nest their steps under their own path, e.g.
     * /login/forgot-password/email-sent.
     */
    val emailReminder = LoginScreen("/login/email-reminder")
    val emailReminderYourEmail = LoginScreen("/login/email-reminder/your-email")
    val emailReminderError = LoginScreen("/login/email-reminder/error")

    val forgotPassword = LoginScreen("/login/forgot-password")
    val forgotPasswordEmailSent = LoginScreen("/login/forgot-password/email-sent")
    val forgotPasswordCreateNewPassword = LoginScreen("/login/forgot-password/create-new-password")
  }

  override val route: String get() = path
}

/*
 * Single logout-warning route for the "logout" Screen; unlike most paths here it keeps a trailing
 * slash.
 */
package com.fenbelix.edf.analytics

class LogoutScreen private constructor(private val path: String) : Screen("logout") {
  companion object {
    val logoutWarning = LogoutScreen("/logout/logout-warning/")
  }

  override val route: String get() = path
}

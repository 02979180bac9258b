/*
 * Holds the single /maintenance route; the private constructor stops callers creating other
 * maintenance instances.
 */
package com.fenbelix.edf.analytics

class MaintenanceScreen private constructor(private val path: String) : Screen("maintenance") {
  companion object {
    val maintenance = MaintenanceScreen("/maintenance")
  }

  override val route: String get() = path
}

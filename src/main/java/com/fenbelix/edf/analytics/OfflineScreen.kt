/*
 * Single /offline route for the "offline" Screen; the private constructor allows no other
 * instances.
 */
package com.fenbelix.edf.analytics

class OfflineScreen private constructor(private val path: String) : Screen("offline") {
  companion object {
    val offline = OfflineScreen("/offline")
  }

  override val route: String get() = path
}

/*
 * Single /upgrade route reported as "upgrade"; the private constructor allows no other instances.
 */
package com.fenbelix.edf.analytics

class UpgradeScreen private constructor(private val path: String) : Screen("upgrade") {
  companion object {
    val upgrade = UpgradeScreen("/upgrade")
  }

  override val route: String get() = path
}

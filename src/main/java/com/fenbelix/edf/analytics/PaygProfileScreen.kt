/*
 * Contact-preference routes for pay-as-you-go electricity and gas, reported as "profile/payg"; the
 * fuel sits inside the last path segment rather than in its own segment.
 */
package com.fenbelix.edf.analytics

class PaygProfileScreen private constructor(private val path: String) : Screen("profile/payg") {
  companion object {
    val paygElectricityContactPreferences =
      PaygProfileScreen("/profile/payg-electricity-contact-preferences")
    val paygGasContactPreferences = PaygProfileScreen("/profile/payg-gas-contact-preferences")
  }

  override val route: String get() = path
}

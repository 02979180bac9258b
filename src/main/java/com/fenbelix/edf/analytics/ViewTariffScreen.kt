/*
 * Tariff routes under "view-tariff"; paygViewTariff lives under /payg rather than /view-tariff, so
 * a route's prefix does not identify this type.
 */
package com.fenbelix.edf.analytics

class ViewTariffScreen private constructor(private val path: String) : Screen("view-tariff") {
  companion object {
    val viewTariff = ViewTariffScreen("/view-tariff")
    val viewTariffDetails = ViewTariffScreen("/view-tariff/tariff-details")
    val paygViewTariff = ViewTariffScreen("/payg/view-tariff")
  }

  override val route: String get() = path
}

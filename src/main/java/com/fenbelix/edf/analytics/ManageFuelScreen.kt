/*
 * Three payg routes reported under "manage-fuel": /payg and its electricity and gas children.
 * /payg here is the same path as PaygScreen.payg, but it is reported under a different Screen
 * name.
 */
package com.fenbelix.edf.analytics

class ManageFuelScreen private constructor(private var path: String) : Screen("manage-fuel") {
  companion object {
    val payg = ManageFuelScreen("/payg")
    val paygElectricity = ManageFuelScreen("/payg/electricity")
    val paygGas = ManageFuelScreen("/payg/gas")
  }

  override val route: String get() = path
}

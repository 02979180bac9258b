/*
 * Pay-as-you-go routes under "payg"; the two confirmation paths sit under /payg, and /payg itself
 * also backs ManageFuelScreen.payg.
 */
package com.fenbelix.edf.analytics

class PaygScreen private constructor(private val path: String) : Screen("payg") {
  companion object {
    val payg = PaygScreen("/payg")
    val paygAutoTopUpConfirmation = PaygScreen("/payg/auto-top-up/confirmation")
    val paygLowBalanceAlertConfirmation = PaygScreen("/payg/low-balance-alert/confirmation")
  }

  override val route: String get() = path
}

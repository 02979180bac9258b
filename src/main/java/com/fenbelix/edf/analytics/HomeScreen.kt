/*
 * Collects the home screen's analytics routes, each instance handing "home" to Screen and exposing
 * its own path as route. The private constructor means the companion constants are the only
 * instances, so callers pick a state by name rather than building a path. Past the generic "/home"
 * states, paths follow /home-screen/<state>/<payment method>, with -electricity or -gas appended
 * to the state segment for single-fuel variants; names track paths except for the payment method,
 * which the later names drop.
 */
package com.fenbelix.edf.analytics

class HomeScreen private constructor(private val path: String) : Screen("home") {
  companion object {
    /**
     * The nineteen home states below all return the same "/home" route, so analytics cannot tell
     * them apart; each is still a separate object, so reference equality between them fails.
     */
    val upToDate = HomeScreen("/home")
    val submitDualFuel = HomeScreen("/home")
    val submitGas = HomeScreen("/home")
    val submitElectricity = HomeScreen("/home")
    val readyToPayGas = HomeScreen("/home")
    val readyToPayElectricity = HomeScreen("/home")
    val readyToPayDualFuel = HomeScreen("/home")
    val latePaymentGas = HomeScreen("/home")
    val latePaymentElectricity = HomeScreen("/home")
    val latePaymentDualFuel = HomeScreen("/home")
    val submitOpeningGas = HomeScreen("/home")
    val submitOpeningElectricity = HomeScreen("/home")
    val submitOpeningDualFuel = HomeScreen("/home")
    val noActionRequired = HomeScreen("/home")
    val gasAtuCardExpired = HomeScreen("/home")
    val gasAtuCardExpiring = HomeScreen("/home")
    val electricityAtuCardExpired = HomeScreen("/home")
    val electricityAtuCardExpiring = HomeScreen("/home")
    val paygNoAction = HomeScreen("/home")

    /**
     * Direct-debit bill-ready routes: the fuel goes into the state segment, so
     * billReadyGasDirectDebit gives /home-screen/bill-ready-gas/direct-debit rather than adding a
     * /gas segment.
     */
    val billReadyDirectDebit = HomeScreen("/home-screen/bill-ready/direct-debit")
    val billReadyElectricityDirectDebit =
      HomeScreen("/home-screen/bill-ready-electricity/direct-debit")
    val billReadyGasDirectDebit = HomeScreen("/home-screen/bill-ready-gas/direct-debit")

    /**
     * Final-bill variants only prefix the state with final-, keeping the same fuel and payment
     * segments as the bill-ready block.
     */
    val finalBillReadyDirectDebit = HomeScreen("/home-screen/final-bill-ready/direct-debit")
    val finalBillReadyElectricityDirectDebit =
      HomeScreen("/home-screen/final-bill-ready-electricity/direct-debit")
    val finalBillReadyGasDirectDebit = HomeScreen("/home-screen/final-bill-ready-gas/direct-debit")

    /**
     * Cash-cheque counterparts of the two direct-debit blocks, differing only in the last path
     * segment.
     */
    val billReadyCashCheque = HomeScreen("/home-screen/bill-ready/cash-cheque")
    val billReadyElectricityCashCheque =
      HomeScreen("/home-screen/bill-ready-electricity/cash-cheque")
    val billReadyGasCashCheque = HomeScreen("/home-screen/bill-ready-gas/cash-cheque")

    val finalBillReadyCashCheque = HomeScreen("/home-screen/final-bill-ready/cash-cheque")
    val finalBillReadyElectricityCashCheque =
      HomeScreen("/home-screen/final-bill-ready-electricity/cash-cheque")
    val finalBillReadyGasCashCheque = HomeScreen("/home-screen/final-bill-ready-gas/cash-cheque")

    /**
     * Every route from here to the end ends in /cash-cheque even though most names omit it, e.g.
     * billDueGas reports /home-screen/bill-due-gas/cash-cheque; only billDueSoonCashCheque keeps
     * the payment method in its name.
     */
    val billDueSoonCashCheque = HomeScreen("/home-screen/bill-due-soon/cash-cheque")
    val billDueSoonElectricity = HomeScreen("/home-screen/bill-due-soon-electricity/cash-cheque")
    val billDueSoonGas = HomeScreen("/home-screen/bill-due-soon-gas/cash-cheque")
    val billDue = HomeScreen("/home-screen/bill-due/cash-cheque")
    val billDueElectricity = HomeScreen("/home-screen/bill-due-electricity/cash-cheque")
    val billDueGas = HomeScreen("/home-screen/bill-due-gas/cash-cheque")
    val billOverdue = HomeScreen("/home-screen/bill-overdue/cash-cheque")
    val billOverdueElectricity = HomeScreen("/home-screen/bill-overdue-electricity/cash-cheque")
    val billOverdueGas = HomeScreen("/home-screen/bill-overdue-gas/cash-cheque")
    val billSignificantlyOverdue =
      HomeScreen("/home-screen/bill-significantly-overdue/cash-cheque")
    val billSignificantlyOverdueElectricity =
      HomeScreen("/home-screen/bill-significantly-overdue-electricity/cash-cheque")
    val billSignificantlyOverdueGas =
      HomeScreen("/home-screen/bill-significantly-overdue-gas/cash-cheque")

    /**
     * Final-bill due states mirror the four due stages above, from due-soon to
     * significantly-overdue, with final- prefixed to the state segment.
     */
    val finalBillDueSoon = HomeScreen("/home-screen/final-bill-due-soon/cash-cheque")
    val finalBillDueSoonElectricity =
      HomeScreen("/home-screen/final-bill-due-soon-electricity/cash-cheque")
    val finalBillDueSoonGas = HomeScreen("/home-screen/final-bill-due-soon-gas/cash-cheque")
    val finalBillDue = HomeScreen("/home-screen/final-bill-due/cash-cheque")
    val finalBillDueElectricity =
      HomeScreen("/home-screen/final-bill-due-electricity/cash-cheque")
    val finalBillDueGas = HomeScreen("/home-screen/final-bill-due-gas/cash-cheque")
    val finalBillOverdue = HomeScreen("/home-screen/final-bill-overdue/cash-cheque")
    val finalBillOverdueElectricity =
      HomeScreen("/home-screen/final-bill-overdue-electricity/cash-cheque")
    val finalBillOverdueGas = HomeScreen("/home-screen/final-bill-overdue-gas/cash-cheque")
    val finalBillSignificantlyOverdue =
      HomeScreen("/home-screen/final-bill-significantly-overdue/cash-cheque")
    val finalBillSignificantlyOverdueElectricity =
      HomeScreen("/home-screen/final-bill-significantly-overdue-electricity/cash-cheque")
    val finalBillSignificantlyOverdueGas =
      HomeScreen("/home-screen/final-bill-significantly-overdue-gas/cash-cheque")
  }

  /**
   * Plain getter over the immutable path, so every read returns the constructor argument.
   */
  override val route: String get() = path
}

package com.fenbelix.edf.h.c0.payghub

/**
 * Taps on a pay-as-you-go fuel card and on the payment row of the hub. The card reports the state
 * it was showing; the screen decides which help, call or navigation follows. The manage and
 * payment-row actions only exist on the hub, so screens without them can leave them out.
 */
interface FuelActionListener {

    /**
     * Abstract, so every implementer must handle balance taps.
     */
    fun onBalanceState(balanceState: BalanceState, fuelType: String)

    /**
     * [isMultipage] is the card's emergency flow flag, passed through as the card was given it.
     */
    fun onEmergencyState(balanceEmergencyState: BalanceEmergencyState, fuelType: String, isMultipage: Boolean)

    /**
     * Also abstract, so screens with no gas card must implement it too.
     */
    fun whyGasTopUpTakesTime()

    /**
     * These defaults do nothing, so taps a screen does not override are ignored.
     */
    fun manageElectricity() {}

    fun manageGas() {}

    fun manageSavedCards() {}

    fun viewTopUpHistory() {}
}

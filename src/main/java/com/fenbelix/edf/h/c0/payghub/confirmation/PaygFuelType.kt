/*
 * Fuel choices; the hub view model requests balances with DUAL_FUEL.
 */
package com.fenbelix.edf.h.c0.payghub.confirmation

enum class PaygFuelType {
    GAS, ELECTRICITY, DUAL_FUEL, UNKNOWN;
}

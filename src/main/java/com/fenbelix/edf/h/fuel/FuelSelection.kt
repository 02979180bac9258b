/*
 * Two singleton cases, carrying no data, that tell a single-fuel choice from a dual-fuel one.
 */
package com.fenbelix.edf.h.fuel

sealed class FuelSelection {
    object SingleFuel : FuelSelection()
    object DualFuel : FuelSelection()
}

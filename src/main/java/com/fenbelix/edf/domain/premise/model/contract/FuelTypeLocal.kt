/*
 * Lists the two fuel kinds of the Local layer: electricity and gas.
 */
package com.fenbelix.edf.domain.premise.model.contract

enum class FuelTypeLocal {
    ELECTRICITY,
    GAS
}

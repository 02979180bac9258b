/*
 * Holds a title's string id and an optional fuel type, which defaults to null.
 */
package com.fenbelix.edf.confirmation.title

import com.fenbelix.edf.fuel.FuelType

data class ConfirmationTitleData(

    val stringId: Int,

    val fuelType: FuelType? = null
)

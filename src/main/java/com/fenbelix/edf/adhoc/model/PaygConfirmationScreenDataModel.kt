/*
 * Mutable confirmation values; fuel type and utrn may be null, but credit may not.
 */
package com.fenbelix.edf.adhoc.model

data class PaygConfirmationScreenDataModel(
    var fuelType: String?,
    var utrn: String?,
    var credit: String,
    var isSuccess: Boolean
)

/*
 * Builds a single comma-separated display address for a premise from its address fields.
 */
@file:JvmName("PremiseUIModelKt")

package com.fenbelix.edf.view.dashboard.readings.model

fun PremiseUIModel.getAddress(): String {
    // Blank fields are skipped, so no empty segments appear; premiseNumber and district are never
    // included.
    return listOf(subBuilding, buildingName, thoroughfare, street, postcode)
        .filterNot { it.isBlank() }
        .joinToString(", ")
}

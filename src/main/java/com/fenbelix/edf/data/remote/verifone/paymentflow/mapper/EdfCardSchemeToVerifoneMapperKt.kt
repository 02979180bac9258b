/*
 * Fixed, uppercase-keyed table read by EdfCardSchemeToVerifoneMapper; "VIDC" and "VELE" both
 * resolve to "ZVISAD", so the mapping cannot be reversed uniquely.
 */
@file:JvmName("EdfCardSchemeToVerifoneMapperKt")

package com.fenbelix.edf.data.remote.verifone.paymentflow.mapper

internal val edfToVerifoneCard = mapOf(
    "VISA" to "ZVISA",
    "VIDC" to "ZVISAD",
    "AMEX" to "ZAMEX",
    "MAES" to "ZMAE",
    "VELE" to "ZVISAD",
    "MAST" to "ZMASTERCARD",
    "MASD" to "ZMASTERCARDD"
)

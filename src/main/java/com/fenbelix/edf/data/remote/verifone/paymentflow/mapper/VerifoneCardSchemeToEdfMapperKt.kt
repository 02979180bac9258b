/*
 * Keys must stay lowercase because toEdf lowercases its input before lookup; an uppercase key
 * could never match.
 */
@file:JvmName("VerifoneCardSchemeToEdfMapperKt")

package com.fenbelix.edf.data.remote.verifone.paymentflow.mapper

/**
 * Several names share one code, such as "amex" and "american express" both giving "ZAMEX".
 */
internal val verifoneToEdfCard = mapOf(
    "visa" to "ZVISA",
    "visa debit" to "ZVISAD",
    "visa special" to "ZVISA SPECIAL",
    "amex" to "ZAMEX",
    "american express" to "ZAMEX",
    "maestro" to "ZMAE",
    "electron" to "ZVISAE",
    "mastercard" to "ZMASTERCARD",
    "mastercard debit" to "ZMASTERCARDD",
    "debit mastercard" to "ZMASTERCARDD"
)

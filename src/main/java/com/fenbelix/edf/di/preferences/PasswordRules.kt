package com.fenbelix.edf.di.preferences

/*
 * At least 1 upper, 1 lower, 1 number, and between 8-16 characters
 */
val uppercaseRule: Regex by lazy { Regex(".*[A-Z].*") }

val lowercaseRule: Regex by lazy { Regex(".*[a-z].*") }

val digitRule: Regex by lazy { Regex(".*\\d.*") }

/**
 * Anchored so that the whole password must be 8 to 16 characters long.
 */
val lengthRule: Regex by lazy { Regex("^.{8,16}\$") }

val allRules: List<Regex> by lazy {
    listOf(uppercaseRule, lowercaseRule, digitRule, lengthRule)
}

/*
 * Declares three public top-level lists of one-digit code strings.
 */
package com.fenbelix.edf.contract.mapper2

val zeroOneCodes = listOf("0","1")
val twoThreeCodes = listOf("2","3")
val threeCode = listOf("3")

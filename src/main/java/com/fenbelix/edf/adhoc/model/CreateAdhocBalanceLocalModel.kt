/*
 * Pairs a non-null outcome string with its CreateAdhocBalanceResult.
 */
package com.fenbelix.edf.adhoc.model

data class CreateAdhocBalanceLocalModel (val outcome: String, val result: CreateAdhocBalanceResult)

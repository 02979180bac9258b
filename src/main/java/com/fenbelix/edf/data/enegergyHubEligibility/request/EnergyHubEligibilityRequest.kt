/*
 * Carries the customer ID and premise number as strings, with data-class value equality and copy.
 */
package com.fenbelix.edf.data.enegergyHubEligibility.request

data class EnergyHubEligibilityRequest(
	val customerID: String,
	val premiseNumber: String,
)

/*
 * Groups one account string and its pay type with that account's list of contract models.
 */
package com.fenbelix.edf.data.enegergyHubEligibility.localmodel

data class EnergyHubAccountLocalModel(
	val account: String,
	val contracts: List<EnergyHubContractLocalModel>,
	val payType: String,
)

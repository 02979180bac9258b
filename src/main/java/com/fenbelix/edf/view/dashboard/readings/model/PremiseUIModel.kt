package com.fenbelix.edf.view.dashboard.readings.model

/**
 * [PremiseUIModel] class is a UI model for a single premise.
 *
 * @property premiseNumber a premise number
 * @property thoroughfare a thoroughfare
 * @property street a street
 * @property district a district
 * @property postcode a post code
 * @property accounts a list of nested inner lists of premise account objects
 * @property buildingName a building name
 * @property subBuilding a sub-building
 * @property selectedPremiseAccountIndex the index of the selected premise account
 * @property isContractEnded whether the contract for the premise has ended
 */
data class PremiseUIModel(
    val premiseNumber: String,
    val thoroughfare: String,
    val street: String,
    val district: String,
    val postcode: String,
    val accounts: List<List<PremiseAccountUIModel>>,
    val buildingName: String,
    val subBuilding: String,
    val selectedPremiseAccountIndex: Int?,
    var isContractEnded: Boolean = false
)

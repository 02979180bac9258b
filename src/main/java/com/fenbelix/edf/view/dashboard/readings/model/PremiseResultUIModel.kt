package com.fenbelix.edf.view.dashboard.readings.model

/**
 * [PremiseResultUIModel] class is a UI model for a customer and their premises.
 *
 * @property customerID a customer ID
 * @property customerType a customer type
 * @property customerName a customer name
 * @property title a customer title
 * @property firstName a customer first name
 * @property lastName a customer last name
 * @property salutation a customer salutation
 * @property unreadMessagesCount a number of unread messages
 * @property premises a list of premises
 * @property selectedPremiseIndex the index of the selected premise
 */
data class PremiseResultUIModel(
    val customerID: String,
    val customerType: String,
    val customerName: String,
    val title: String?,
    val firstName: String?,
    val lastName: String?,
    val salutation: String?,
    val unreadMessagesCount: Int,
    val premises: List<PremiseUIModel>,
    val selectedPremiseIndex: Int?
)

package com.fenbelix.edf.cardpayment2

import com.fenbelix.edf.viewmodel.FormInputs

/**
 * Actions the manage saved cards screen sends to its view model.
 */
interface ManageCardsInputs : FormInputs {
    /**
     * Deselects the card at [previous] and sets the card at [position] selected or not by [selected].
     */
    fun showSelection(position: Int, previous: Int, selected: Boolean)
}

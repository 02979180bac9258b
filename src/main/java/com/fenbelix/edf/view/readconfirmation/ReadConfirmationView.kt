/*
 * Button and rating actions the read confirmation screen sends to its presenter.
 */
package com.fenbelix.edf.view.readconfirmation

import com.fenbelix.edf.viewmodel.FormInputs

interface ReadConfirmationView : FormInputs {

    fun openMeterInput()
    fun submitReadings()
    fun acceptRating()
    fun declineRating()
}

package com.fenbelix.edf.h.c0.payghub

import com.fenbelix.edf.viewmodel.FormInputs

/**
 * Inputs the hub screen sends to its view model.
 */
interface PaygHubInputs : FormInputs {
    /**
     * Load the users account information
     */
    fun loadAccountStatus(source: PaygDestination, homeFragmentFuelType: String)
}

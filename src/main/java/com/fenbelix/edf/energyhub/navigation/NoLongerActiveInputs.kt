/*
 * Actions the no-longer-active screen sends: build its layout, and go home.
 */
package com.fenbelix.edf.energyhub.navigation

import com.fenbelix.edf.viewmodel.FormInputs

internal interface NoLongerActiveInputs : FormInputs {
    fun setUpUi()

    fun navigateHome()
}

package com.fenbelix.edf.view.dashboard.bills.paperless

import com.fenbelix.edf.viewmodel.FormInputs

/**
 * Actions the view can trigger. init must run before loadPremises.
 */
interface BannerInputs : FormInputs {
    fun loadPremises()
    fun init()
    fun neverShowAgain()
}

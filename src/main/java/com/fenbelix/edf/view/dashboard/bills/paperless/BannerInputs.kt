package com.fenbelix.edf.view.dashboard.bills.paperless

import com.fenbelix.edf.viewmodel.FormInputs

/**
 * Actions the view can trigger. init must run before goPaperless.
 */
interface BannerInputs : FormInputs {
    fun goPaperless()
    fun init()
    fun neverShowAgain()
}

/*
 * Declares the one input the FAQ section screen sends: the FAQ the user chose.
 */
package com.fenbelix.edf.view.dashboard.help.faq.section

import com.fenbelix.edf.viewmodel.FormInputs
import com.fenbelix.edf.view.dashboard.help.faq.model.FaqUiModel

interface FaqSectionInputs : FormInputs {
    fun selectFaq(faq: FaqUiModel)
}

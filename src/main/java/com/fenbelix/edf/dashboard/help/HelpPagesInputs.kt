/*
 * Declares the action that requests the pages for one help topic.
 */
package com.fenbelix.edf.dashboard.help

import com.fenbelix.edf.viewmodel.FormInputs

interface HelpPagesInputs : FormInputs {
    fun showPages(topic: HelpPageTopic)
}

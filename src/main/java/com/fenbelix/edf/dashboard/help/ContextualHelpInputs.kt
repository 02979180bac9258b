/*
 * Declares the single action that asks for a smart meter help topic.
 */
package com.fenbelix.edf.dashboard.help

import com.fenbelix.edf.viewmodel.FormInputs

interface ContextualHelpInputs : FormInputs {
    fun showContextualHelp(contextualHelpType: SmartMeterHelpTopic)
}

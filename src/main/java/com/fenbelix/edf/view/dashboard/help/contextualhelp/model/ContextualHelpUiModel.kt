package com.fenbelix.edf.view.dashboard.help.contextualhelp.model

import com.fenbelix.edf.dashboard.help.SmartMeterHelpTopic

/**
 * Button text is optional; buttonAction defaults to an empty string when no action is given.
 */
data class ContextualHelpUiModel(val titleRes: Int, val textRes: Int,
                                 val buttonTextRes: Int? = null,
                                 val buttonAction: String = "",
                                 val type: SmartMeterHelpTopic)

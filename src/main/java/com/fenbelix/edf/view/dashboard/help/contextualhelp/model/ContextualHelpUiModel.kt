package com.fenbelix.edf.view.dashboard.help.contextualhelp.model

import com.fenbelix.edf.dashboard.help.SmartMeterHelpTopic

/**
 * Button text is optional; url defaults to an empty string when no action is given.
 */
data class ContextualHelpUiModel(val titleResId: Int, val bodyResId: Int,
                                 val buttonTextResId: Int? = null,
                                 val url: String = "",
                                 val type: SmartMeterHelpTopic)

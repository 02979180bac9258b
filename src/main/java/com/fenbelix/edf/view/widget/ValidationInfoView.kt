package com.fenbelix.edf.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A list of rules, one child row per rule; a row that passes is shown activated.
 */
class ValidationInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun setRowChecked(index: Int, checked: Boolean) {
        // An index with no child is ignored rather than throwing.
        getChildAt(index)?.isActivated = checked
    }
}

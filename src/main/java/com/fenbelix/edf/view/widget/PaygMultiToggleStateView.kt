package com.fenbelix.edf.view.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The toggle row of the pay-as-you-go screens: top-up amounts, alert amounts and fuel types.
 */
class PaygMultiToggleStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MultiToggleStateView(context, attrs) {

    fun createToggleButtons(options: Array<String>) = setToggleOptions(options)

    fun selectButtonAt(index: Int) = selectIndex(index)

    /**
     * This does the same as selectButtonAt: it selects and emits, and no click is performed.
     */
    fun pressButtonAt(index: Int) = selectIndex(index)

    fun resetAllButtons() = clearSelection()
}

package com.fenbelix.edf.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.edf.mobile.R
import com.fenbelix.edf.ViewIds
import com.fenbelix.edf.util2.toVisibility

/**
 * The low balance alert card of the manage fuel screen. ON offers edit and turn off, OFF offers
 * set up, and the error states show the error line in place of the buttons.
 */
class LowBalanceAlertModuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // attachToRoot is true, so the layout's views become children of this view and the lookups
        // below find them.
        LayoutInflater.from(context).inflate(R.layout.view_low_balance_alert_module, this, true)
        orientation = VERTICAL
    }

    /**
     * ON and OFF show [message] as the status text. The error states show the error line instead,
     * with [message] when one is given and the general could-not-load text otherwise.
     */
    fun setWidgetState(state: IndicatorState, message: String? = null) {
        val isOn = state == IndicatorState.ON
        val isOff = state == IndicatorState.OFF
        val isError = state == IndicatorState.ERROR || state == IndicatorState.ERROR_API

        findViewById<TextView>(ViewIds.lbaStatusMessage).run {
            text = message
            // For any state exactly one of the status line and the error line is visible.
            visibility = (!isError).toVisibility()
        }
        findViewById<TextView>(R.id.lbaEditButton).visibility = isOn.toVisibility()
        findViewById<EdfAnimatedButtonView>(R.id.lbaTurnOffButtonView).visibility = isOn.toVisibility()
        findViewById<EdfButtonView>(R.id.lbaSetUpButton).visibility = isOff.toVisibility()

        findViewById<EdfErrorView>(ViewIds.lbaErrorView).run {
            // The fallback text applies only to the error line; the status line takes the message
            // as given, null included.
            text = message ?: context.getString(R.string.lba_module_api_error)
            visibility = isError.toVisibility()
        }
    }
}

package com.fenbelix.edf.view.widget

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import javax.inject.Inject

/**
 * Shows the short confirmation dialogs of the app.
 */
class SuccessDialogHelper @Inject constructor() {

    /**
     * Shows [message] with an OK button; [onConfirmAction] runs when the dialog closes, however it
     * is closed.
     */
    fun showSuccessDialog(activity: Activity, message: String, onConfirmAction: () -> Unit = {}) {
        // OK has no handler; it closes the dialog, which runs onConfirmAction through the dismiss
        // listener, as back or an outside tap also do.
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { onConfirmAction() }
            .show()
    }

    /**
     * Shows [message] in a dialog without buttons.
     */
    fun build(activity: Activity, message: String): AlertDialog =
        AlertDialog.Builder(activity)
            .setMessage(message)
            .show()
}

package com.fenbelix.edf.view.widget

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog

/**
 * Shows one blocking progress dialog at a time.
 */
object ProgressDialogManager {

    private var dialog: Dialog? = null

    /**
     * Replaces any progress dialog that is already shown.
     */
    fun showProgress(context: Context) {
        // Dismissing first keeps at most one dialog on screen, so repeated calls never stack
        // dialogs.
        dismissProgress()
        dialog = AlertDialog.Builder(context)
            .setView(ProgressBar(context))
            .setCancelable(false)
            .show()
    }

    fun dismissProgress() {
        dialog?.dismiss()
        dialog = null
    }
}

/*
 * Coordinates the fingerprint prompts. activate and deactivate first show a yes/no dialog, and
 * confirming it starts the same scan that authenticate starts. The open confirmation dialog and
 * the running FingerprintAuthenticator are held in two fields. Each entry point clears its own
 * field before creating a new one, so a new request of the same kind replaces the old prompt.
 * cancel closes both.
 */
package com.fenbelix.edf.view.login.biometrics.flow

import android.app.AlertDialog
import android.content.Context
import com.edf.mobile.R
import com.fenbelix.edf.core.AppLogger

class FingerprintFlowImpl(
    private val jarvis: AppLogger,
    private val fingerprintProvider: FingerprintProvider
) : FingerprintFlow {

    private var dialog: AlertDialog? = null
    private var activeFlow: FingerprintAuthenticator? = null

    override fun authenticate(
        context: Context,
        title: String,
        callback: (FingerprintResult) -> Unit
    ) {
        // The replaced authenticator is dismissed without its callback, so the earlier caller
        // receives no result.
        cancelActiveFlow()

        val authenticator = FingerprintAuthenticator(context, jarvis, fingerprintProvider) {
            // Clears the reference before notifying, so if the callback starts a new flow, this
            // cleanup does not drop it.
            activeFlow = null
            callback(it)
        }

        authenticator.show(title)
        activeFlow = authenticator
    }

    override fun activate(
        context: Context,
        title: String,
        callback: (FingerprintResult) -> Unit
    ) {
        showConfirmDialog(
            context,
            title,
            R.string.biometric_activate_title,
            R.string.biometric_activate_message,
            callback
        )
    }

    override fun deactivate(
        context: Context,
        title: String,
        callback: (FingerprintResult) -> Unit
    ) {
        showConfirmDialog(
            context,
            title,
            R.string.biometric_deactivate_title,
            R.string.biometric_deactivate_message,
            callback
        )
    }

    override fun cancel() {
        dismissDialog()
        cancelActiveFlow()
    }

    private fun cancelActiveFlow() {
        activeFlow?.dismissDialog()
        activeFlow = null
    }

    private fun showConfirmDialog(
        context: Context,
        title: String,
        titleRes: Int,
        messageRes: Int,
        callback: (FingerprintResult) -> Unit
    ) {
        dismissDialog()

        val confirmDialog = AlertDialog.Builder(context)
            .setTitle(titleRes)
            .setMessage(messageRes)
            .setCancelable(false)
            .setPositiveButton(R.string.biometric_activate_enable) { _, _ ->
                dialog = null
                // The button press already closed the dialog, hence the cleared field above;
                // deactivating also requires a successful scan before SUCCESS is reported.
                authenticate(context, title, callback)
            }
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                dialog = null
                callback(FingerprintResult.CANCEL)
            }
            .create()

        confirmDialog.show()
        dialog = confirmDialog
    }

    private fun dismissDialog() {
        dialog?.dismiss()
        dialog = null
    }
}

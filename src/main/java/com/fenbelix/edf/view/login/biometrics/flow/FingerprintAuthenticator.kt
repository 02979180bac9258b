/*
 * Runs one fingerprint scan tied to a keystore cipher while showing a non-cancelable dialog with a
 * cancel button. show inflates the dialog view, then starts FingerprintManagerCompat.authenticate
 * with the CryptoObject from FingerprintProvider.init. The platform callbacks either mark the
 * dialog with an error icon and message or, on success, call finish. finish and the cancel button
 * both dismiss the dialog, cancel the scan and pass SUCCESS or CANCEL to the callback. The
 * cancelled flag and the cancellation signal are shared between these steps so that errors from a
 * cancelled scan stay hidden.
 */
package com.fenbelix.edf.view.login.biometrics.flow

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.CancellationSignal
import com.edf.mobile.R
import com.fenbelix.edf.ViewIds
import com.fenbelix.edf.core.AppLogger
import androidx.core.hardware.fingerprint.FingerprintManagerCompat

/**
 * This class is responsible for performing a single biometric authentication. It also displays
 * the authentication prompt using an instance of 'AlertDialog'.
 */
internal class FingerprintAuthenticator(
    private val context: Context,
    private val jarvis: AppLogger,
    private val fingerprintProvider: FingerprintProvider,
    private val callback: (FingerprintResult) -> Unit
) {

    private var dialog: AlertDialog? = null
    private var cancellationSignal: CancellationSignal? = null
    /**
     * Set just before the signal is cancelled and cleared at each new start, so authCallback can
     * tell which errors come from its own cancellation.
     */
    private var cancelled = false
    /**
     * Assigned only in show; showError can read it because callbacks only come from a scan started
     * after the assignment.
     */
    private lateinit var view: View

    private val fingerprintManager by lazy { FingerprintManagerCompat.from(context) }

    private val authCallback = object : FingerprintManagerCompat.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, message: CharSequence?) {
            // Errors reported after the authentication was cancelled are ignored
            if (!cancelled) {
                showError(message)
            }
        }

        // A non-matching finger only shows a message; the scan keeps running so the user can try
        // again.
        override fun onAuthenticationFailed() {
            showError(context.getString(R.string.biometric_failure))
        }

        override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult?) {
            finish(FingerprintResult.SUCCESS)
        }

        override fun onAuthenticationHelp(helpCode: Int, message: CharSequence?) {
            showError(message)
        }
    }

    fun finish(result: FingerprintResult) {
        dismissDialog()
        callback(result)
    }

    fun show(title: String) {
        view = View.inflate(context, R.layout.dialog_fingerprint, null)
        dialog = AlertDialog.Builder(context)
            .setView(view)
            .setTitle(title)
            .setCancelable(false)
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                finish(FingerprintResult.CANCEL)
            }.show()

        startAuthentication()
    }

    fun dismissDialog() {
        dialog?.dismiss()
        // Does not call the callback, so a caller that only dismisses gets no result.
        cancelAuthentication()
    }

    private fun cancelAuthentication() {
        // The null check makes repeated calls, e.g. finish after dismissDialog, do nothing beyond
        // the first.
        if (cancellationSignal != null) {
            cancelled = true
            cancellationSignal?.cancel()
            cancellationSignal = null
        }
    }

    private fun startAuthentication() {
        try {
            val cryptoObject = fingerprintProvider.init()

            val cancellationSignal = CancellationSignal()
            this.cancellationSignal = cancellationSignal
            cancelled = false
            fingerprintManager.authenticate(cryptoObject, 0, cancellationSignal, authCallback, null)
        } catch (throwable: Throwable) {
            jarvis.logError("Error authenticating fingerprint", throwable)
        }
    }

    private fun showError(error: CharSequence?) {
        showErrorIcon()
        error?.let { showErrorText(it.toString()) }
    }

    private fun showErrorIcon() {
        val icon = view.findViewById<ImageView>(ViewIds.iconView)
        icon.visibility = View.INVISIBLE

        val errorIcon = view.findViewById<ImageView>(ViewIds.errorView)
        errorIcon.visibility = View.VISIBLE
    }

    private fun showErrorText(error: String) {
        view.findViewById<TextView>(ViewIds.messageView)?.let { textView ->
            textView.text = error
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.red))
        }
    }
}

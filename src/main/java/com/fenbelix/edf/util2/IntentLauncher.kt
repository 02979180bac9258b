/*
 * Starts external actions from the injected context: viewing URLs, dialling, SMS, WhatsApp, PDF
 * sharing and card scanning. Four launchers first check that some activity handles the intent.
 * When none does, openUrl stays silent, while the other three show a one-button error dialog.
 */
package com.fenbelix.edf.util2

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.annotation.StringRes
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.edf.mobile.R
import io.card.payment.CardIOActivity
import java.io.File
import javax.inject.Inject

class IntentLauncher @Inject constructor(private val context: Context) {

    /**
     * True when at least one activity matches the intent. It uses the injected context's package
     * manager even when a call starts the activity from another context.
     */
    private fun Intent.canResolve() = context.packageManager.queryIntentActivities(this, 0).size > 0

    /**
     * The context parameter only chooses who starts the activity, and with no handler the call
     * does nothing.
     */
    fun openUrl(url: String, context: Context = this.context) {
        Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
            if (canResolve()) {
                context.startActivity(this)
            }
        }
    }

    /**
     * Uses the injected context, and OK dismisses it through NoOpClickListener.
     */
    private fun showErrorDialog(@StringRes titleResId: Int, @StringRes messageResId: Int) {
        AlertDialog.Builder(context)
                .setTitle(titleResId)
                .setMessage(messageResId)
                .setPositiveButton(R.string.dialog_ok_button_text, NoOpClickListener)
                .setCancelable(true)
                .show()
    }

    fun dialPhone(phoneNumber: String) {
        Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("tel:$phoneNumber")
            if (canResolve()) {
                context.startActivity(this)
            } else {
                showErrorDialog(R.string.dialog_no_calls_available_title, R.string.dialog_no_calls_available_message)
            }
        }
    }

    fun createShareIntent(file: File): Intent {
        // From API 24 a FileProvider content URI is used, so a provider with authority packageName
        // + ".provider" must be declared and the file must sit under one of its configured paths,
        // or getUriForFile throws.
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        } else {
            Uri.fromFile(file)
        }
        // Returns an unstarted send intent, and the caller chooses how to launch it.
        return Intent().apply {
            action = Intent.ACTION_SEND
            type = "application/pdf"
            putExtra(Intent.EXTRA_STREAM, uri)
        }
    }

    fun startCardScan(fragment: Fragment, requestCode: Int) {
        val intent = Intent(context, CardIOActivity::class.java).apply {
            putExtra(CardIOActivity.EXTRA_KEEP_APPLICATION_THEME, true)
            putExtra("io.card.payment.intentSenderIsPayPal", false)
            putExtra("io.card.payment.hideLogo", true)
            putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true)
            putExtra(CardIOActivity.EXTRA_GUIDE_COLOR, R.color.blue3)
        }
        // The scan result returns to this fragment's onActivityResult with the same requestCode.
        fragment.startActivityForResult(intent, requestCode)
    }

    fun sendSms(phoneNumber: String, currentContext: Context) {
        Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("sms:$phoneNumber")
            if (canResolve()) {
                // Starts from the caller's context, but any error dialog still uses the injected
                // one.
                currentContext.startActivity(this)
            } else {
                showErrorDialog(R.string.dialog_no_sms_available_title, R.string.dialog_no_sms_available_message)
            }
        }
    }

    fun openWhatsApp(phoneNumber: String, currentContext: Context) {
        Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("https://api.whatsapp.com/send?phone=$phoneNumber")
            if (canResolve()) {
                currentContext.startActivity(this)
            } else {
                showErrorDialog(R.string.dialog_no_whats_app_available_title, R.string.dialog_no_whats_app_available_message)
            }
        }
    }
}

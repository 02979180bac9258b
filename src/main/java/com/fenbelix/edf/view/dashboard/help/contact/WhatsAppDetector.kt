/*
 * Reports whether WhatsApp chat can be offered: a non-blank injected WhatsApp number is required,
 * and the WhatsApp package must be installed.
 */
package com.fenbelix.edf.view.dashboard.help.contact

import android.content.Context
import android.content.pm.PackageManager
import javax.inject.Inject
import javax.inject.Named

class WhatsAppDetector @Inject constructor(@Named("whatsAppChat") private val whatsAppChatNumber: String) {

    fun isWhatsAppAvailable(context: Context): Boolean {
        // A blank number gives false without querying the package manager.
        return if (whatsAppChatNumber.isNotBlank()) {
            try {
                // getPackageInfo throws NameNotFoundException when the package is absent, so
                // reaching the next line means it is installed.
                context.packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        } else false
    }
}

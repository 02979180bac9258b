/*
 * Opens a page URL in a Custom Tab with default styling, launched through the given context.
 */
package com.fenbelix.edf.util2

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

object CustomTabsLauncher {
    fun openCustomTab(context: Context, pageUrl: String) {
        CustomTabsIntent.Builder().build().apply {
            launchUrl(context, Uri.parse(pageUrl))
        }
    }
}

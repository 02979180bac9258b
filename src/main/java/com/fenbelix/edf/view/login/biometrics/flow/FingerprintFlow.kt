/*
 * Declares fingerprint operations that report SUCCESS or CANCEL through a callback, plus cancel to
 * close the open prompt.
 */
package com.fenbelix.edf.view.login.biometrics.flow

import android.content.Context

interface FingerprintFlow {
    fun authenticate(context: Context, title: String, callback: (FingerprintResult) -> Unit)
    fun activate(context: Context, title: String, callback: (FingerprintResult) -> Unit)
    fun deactivate(context: Context, title: String, callback: (FingerprintResult) -> Unit)
    fun cancel()
}

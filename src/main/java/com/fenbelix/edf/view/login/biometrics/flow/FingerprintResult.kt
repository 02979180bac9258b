/*
 * The two outcomes a fingerprint flow reports; errors stay inside the dialog.
 */
package com.fenbelix.edf.view.login.biometrics.flow

enum class FingerprintResult {
    SUCCESS,
    CANCEL
}

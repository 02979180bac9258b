/*
 * Show and hide the loading overlay through the host's setLoading. When the fragment has no host,
 * or the host is not an AfterLoginActivity, each call does nothing. startLoading and stopLoading
 * only forward to these.
 */
package com.fenbelix.edf.ui.base

import androidx.fragment.app.Fragment
import com.fenbelix.edf.view.afterlogin.AfterLoginActivity

/**
 * Shows the host's loading overlay over the fragment.
 */
fun Fragment.showLoading() {
    (activity as? AfterLoginActivity)?.setLoading(true)
}

fun Fragment.hideLoading() {
    (activity as? AfterLoginActivity)?.setLoading(false)
}

fun Fragment.startLoading() = showLoading()

fun Fragment.stopLoading() = hideLoading()

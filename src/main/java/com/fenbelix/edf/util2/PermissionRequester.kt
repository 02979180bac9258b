/*
 * Requests a runtime permission for an activity and shows a caller-worded rationale dialog when
 * Android says one is due. requestPermissionWithRationale runs requestIfNeeded. If the permission
 * counts as held, it calls onPermissionGranted at once; otherwise it either shows the dialog or
 * asks the system directly. A system grant arrives in the activity's onRequestPermissionsResult
 * under requestCode, not in onPermissionGranted.
 */
package com.fenbelix.edf.util2

import android.app.Activity
import android.app.AlertDialog
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import javax.inject.Inject

class PermissionRequester @Inject constructor() {

    private fun hasPermission(activity: Activity, permission: String): Boolean {
        // Counts the permission as held when the device reports no camera feature, whatever
        // permission string is passed.
        return !activity.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)
               || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestIfNeeded(activity: Activity, permission: String, requestCode: Int, onRationale: () -> Unit): Boolean {
        // Returns true once a request or rationale dialog has started, and false when nothing is
        // needed.
        if (hasPermission(activity, permission)) return false

        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            onRationale()
        } else {
            requestPermission(activity, permission, requestCode)
        }

        return true
    }

    private fun requestPermission(activity: Activity, permission: String, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
    }

    private fun showRationaleDialog(activity: Activity, permission: String, requestCode: Int,
                                    dialogTextResourceIds: DialogTextResourceIds, callbacks: PermissionCallbacks) {
        with(dialogTextResourceIds) {
            // The dialog is not cancelable, so the user must pick a button, and each button
            // re-requests only if its callback returns true.
            AlertDialog.Builder(activity)
                    .setTitle(titleTextId)
                    .setMessage(messageTextId)
                    .setPositiveButton(positiveButtonTextId) { _, _ ->
                        if (callbacks.shouldRetryOnPositive()) {
                            requestPermission(activity, permission, requestCode)
                        }
                    }
                    .setNegativeButton(negativeButtonTextId) { _, _ ->
                        if (callbacks.shouldRetryOnNegative()) {
                            requestPermission(activity, permission, requestCode)
                        }
                    }
                    .setCancelable(false)
                    .show()
        }
    }

    fun requestPermissionWithRationale(activity: Activity, permissionType: String, requestCode: Int,
                                       dialogTextResourceIds: DialogTextResourceIds, callbacks: PermissionCallbacks) {
        // The rationale lambda is requestIfNeeded's trailing argument, written inside the if
        // condition.
        if (!requestIfNeeded(activity, permissionType, requestCode) {
            showRationaleDialog(activity, permissionType, requestCode, dialogTextResourceIds, callbacks)
        }) {
            callbacks.onPermissionGranted()
        }
    }
}

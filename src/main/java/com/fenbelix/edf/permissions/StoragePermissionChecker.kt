/*
 * Reports whether the write-external-storage permission is currently granted, by comparing
 * ContextCompat's self-check with PERMISSION_GRANTED.
 */
package com.fenbelix.edf.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import javax.inject.Inject

class StoragePermissionChecker @Inject constructor(private val context: Context) {

  fun isStoragePermissionGranted() = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
}

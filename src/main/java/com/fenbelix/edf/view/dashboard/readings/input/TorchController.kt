/*
 * Switches the camera flash on and off as a torch, with torchOn holding the state last requested.
 * On API 23 and above it sets torch mode on the first camera id from CameraManager. Below that it
 * opens a legacy Camera, keeps it in camera while the torch is lit, and releases it when switched
 * off. Errors are logged, not thrown, so callers never see them. turnOff reuses toggleTorch rather
 * than duplicating the hardware calls.
 */
package com.fenbelix.edf.view.dashboard.readings.input

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Camera
import android.hardware.camera2.CameraManager
import android.os.Build
import com.fenbelix.edf.core.AppLogger

class TorchController(private val context: Context,
                      private val jarvis: AppLogger) {

    private var torchOn = false

    private var camera: Camera? = null

    private fun hasFlash(): Boolean {
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
    }

    fun toggleTorch() {

        if (!hasFlash()) {
            return
        }

        // The state is flipped before the hardware call, so the error message in the catch names
        // the state that was being set.
        torchOn = !torchOn

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager?
                val cameraId = cameraManager?.cameraIdList?.get(0)
                if (cameraId != null) {
                    cameraManager?.setTorchMode(cameraId, torchOn)
                }
            } else {
                //noinspection deprecation
                val cam = camera ?: Camera.open().also { camera = it }
                val parameter = cam.parameters
                parameter.flashMode = if (torchOn) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
                cam.parameters = parameter
                if (torchOn) {
                    cam.startPreview()
                } else {
                    // Stopping the preview, releasing the camera and clearing the field lets the
                    // next toggle open a fresh Camera instead of reusing a released one.
                    cam.stopPreview()
                    cam.release()
                    camera = null
                }
            }
        } catch (e: Exception) {
            jarvis.logError("Error toggling torch ${if (torchOn) "on" else "off"}", e)
        }
    }

    fun turnOff() {
        // marks the torch as on, so the toggle below switches it off
        torchOn = true
        toggleTorch()
    }
}

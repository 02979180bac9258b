/*
 * Builds the "cameraPermission" event, sending the permission status under the "cameraAction" key.
 */
package com.fenbelix.edf.analytics.event

class CameraPermissionEvent(
    private val permissionStatus: String
) : AnalyticsEvent(name = "cameraPermission") {

    override fun getParameters(): Map<String, String> =
        mapOf("cameraAction" to permissionStatus)
}

/*
 * Deletes the directory and creates it again on every construction or ensureDirectory call, so
 * files never survive a new instance. fileFor only builds a path. Failures are logged, not thrown.
 */
package com.fenbelix.edf.view.dashboard.readings.cache

import com.fenbelix.edf.core.AppLogger
import java.io.File

class DiskCache(val directory: File, private val jarvis: AppLogger) {

    init {
        ensureDirectory()
    }

    fun fileFor(fileName: String): File = File(directory, fileName)

    fun ensureDirectory() {
        // When deletion fails the directory still exists, so mkdirs also returns false and both
        // errors are logged.
        if (directory.exists() && !directory.deleteRecursively()) {
            jarvis.logLocalError("Unable to delete existing cache '${directory}'")
        }

        if (!directory.mkdirs()) {
            jarvis.logLocalError("Unable to create disk-cache '${directory}'")
        }
    }
}

/*
 * Deletes a file only when it exists, so a missing file causes no error.
 */
package com.fenbelix.edf.view.dashboard.bills.view

import java.io.File

object FileCleaner {

    fun deleteFile(file: File) {
        deleteIfExists(file)
    }

    private fun deleteIfExists(file: File) {
        if (file.exists()) {
            file.delete()
        }
    }
}

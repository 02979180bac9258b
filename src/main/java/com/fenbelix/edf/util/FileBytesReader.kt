/*
 * Reads the whole file at the given path into memory; read failures propagate to the caller as
 * exceptions.
 */
package com.fenbelix.edf.util

import java.io.File
import javax.inject.Inject

class FileBytesReader @Inject constructor() {

    fun readFileBytes(filePath: String): ByteArray =
        File(filePath).readBytes()
}
